/*
 * Keeps at most limit elements, and offer drops the oldest when the queue is full. With limit 3
 * holding a, b, c, offering d leaves b, c, d.
 */
package com.evtara.fws.util.AntiShake;

import java.util.LinkedList;

/**
 * 定长队列：超出长度时移除最早加入的元素
 */
public class LimitQueue<E> {
    private final int limit;
    private final LinkedList<E> queue = new LinkedList<>();

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    public void offer(E e) {
        if (queue.size() >= limit) {
            queue.poll();
        }
        queue.offer(e);
    }

    public LinkedList<E> getQueue() {
        return queue;
    }
}
