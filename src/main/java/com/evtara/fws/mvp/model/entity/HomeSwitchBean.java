/*
 * Lists service providers, each with address, comment total and distance as text, plus business
 * type, grade, stars, id, name, score, picture entries and tag names. getType returns
 * businessType, so the getter and field names differ and a search for getBusinessType finds
 * nothing.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

public class HomeSwitchBean {

    public List<ResultBean> carServiceProviderVoList;

    public List<ResultBean> getCarServiceProviderVoList() {
        return carServiceProviderVoList;
    }

    public static class ResultBean {

        public String address;
        public String commentTotal;
        /**
         * distanceString is a String, so sorting by it compares text, and "10" sorts before "9".
         */
        public String distanceString;
        public int businessType;
        /**
         * grade and stars are ints and score is a double. They are held separately and nothing
         * derives one from another.
         */
        public int grade;
        public String id;
        public String name;
        public List<String> picture;
        public List<String> tagsName;
        public int stars;
        public double score;

        public int getGrade() {
            return grade;
        }

        public int getStars() {
            return stars;
        }

        public String getAddress() {
            return address;
        }

        public String getCommentTotal() {
            return commentTotal;
        }

        public String getDistanceString() {
            return distanceString;
        }

        public int getType() {
            return businessType;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<String> getPicture() {
            return picture;
        }

        public double getScore() {
            return score;
        }

        public List<String> getTagsName() {
            return tagsName;
        }
    }
}
