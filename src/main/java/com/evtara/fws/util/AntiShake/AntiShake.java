/*
 * Reports whether a call repeats a key within 500 ms, keeping one OneClick per key in a shared
 * queue built with a limit of 20.
 */
package com.evtara.fws.util.AntiShake;

/**
 * 防抖实现工具类
 */
public class AntiShake {
    //记录最近的点击
    public static LimitQueue<OneClick> clickQueue = new LimitQueue<OneClick>(20);

    public static boolean isDoubleClick(Object guard) {
        String methodName = "";
        if (guard == null) {
            // A null guard keys the check by the method name at depth 2 of the current stack
            // trace.
            methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        } else {
            methodName = guard.toString();
        }
        //校验是否在队列中
        for (OneClick lastTime : clickQueue.getQueue()) {
            if (lastTime.getMethodName().equals(methodName)) {
                //找到了
                return lastTime.isRapidClick();
            }
        }

        //没找到
        OneClick oneClick = new OneClick(methodName);
        clickQueue.offer(oneClick);
        return oneClick.isRapidClick();
    }

}
