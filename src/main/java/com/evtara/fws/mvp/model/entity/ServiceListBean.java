/*
 * Nests a result whose items hold only id, name and address. It declares no totalCount, so other
 * JSON fields are not mapped here.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

import lombok.Getter;

/**
 * 服务商列表（认领门店页按城市、名称查询），与 ShopsListBean 同一接口同一结构
 */
@Getter
public class ServiceListBean {
    public ResultBean result;

    @Getter
    public static class ResultBean {
        public List<ItemsBean> items;

        @Getter
        public static class ItemsBean {
            public String id;
            public String name;
            public String address;
        }
    }
}
