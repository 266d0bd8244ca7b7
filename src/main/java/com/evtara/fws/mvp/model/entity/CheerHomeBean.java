/*
 * Describes one provider: address, name, daily and monthly sales as strings, an int display flag,
 * a provider id, picture entries, and tags in two forms. tags holds id and title pairs, while
 * tagsId holds ids as strings. The two lists are separate fields and nothing here keeps them in
 * step.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

public class CheerHomeBean {

    public String address;
    public String dailySales;
    public int isShow;
    public String monthSales;
    public String name;
    public int providerId;
    public List<String> picture;
    public List<TagsBean> tags;
    public List<String> tagsId;

    public List<String> getTagsId() {
        return tagsId;
    }

    public String getAddress() {
        return address;
    }

    public String getDailySales() {
        return dailySales;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getMonthSales() {
        return monthSales;
    }

    public String getName() {
        return name;
    }

    public List<String> getPicture() {
        return picture;
    }

    public int getProviderId() {
        return providerId;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public static class TagsBean {
        public int id;
        public String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
