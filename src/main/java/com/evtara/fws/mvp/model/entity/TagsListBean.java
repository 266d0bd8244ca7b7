/*
 * Holds a list of tags, each an id and a title; Lombok adds the getters.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

import lombok.Getter;

@Getter
public class TagsListBean {
    public List<ItemsBean> result;

    @Getter
    public static class ItemsBean {
        public String id;
        public String title;
    }
}
