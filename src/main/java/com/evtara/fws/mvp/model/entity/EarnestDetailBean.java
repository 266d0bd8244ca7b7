/*
 * Lists deposit records under result, each with a creation time, an int order status code and an
 * amount as text. An unset status reads 0, which the status note lists as cancelled, so a missing
 * value looks like a cancelled order.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

public class EarnestDetailBean {
    public List<DetailBean> result;

    public List<DetailBean> getResult() {
        return result;
    }

    public static class DetailBean {
        public String createTime;
        public int orderStatus;//订单状态0、已取消 1、已创建 2、已余款 3、已支付定金 4、进行中 5、订单完结 6、订单异常
        public String amount;

        public String getCreateTime() {
            return createTime;
        }

        public String getAmount() {
            return amount;
        }

        public int getOrderStatus() {
            return orderStatus;
        }
    }
}
