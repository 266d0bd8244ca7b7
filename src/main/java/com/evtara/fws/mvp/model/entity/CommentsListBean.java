/*
 * Carries a comment list response: three counts as strings for all, replied and unreplied
 * comments, plus a result page with paging ints and item entries. Each item has the detail type's
 * fields except tags but is a separate class. The counts are strings, so adding them needs parsing
 * first: "10" + "2" concatenates to "102".
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

public class CommentsListBean {
    public String allCommentNum;
    public ResultBean result;
    public String notReplyCommentNum;
    public String replyCommentNum;

    public String getAllCommentNum() {
        return allCommentNum;
    }

    public String getNotReplyCommentNum() {
        return notReplyCommentNum;
    }

    public String getReplyCommentNum() {
        return replyCommentNum;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Has the same paging fields as CountsSgListBean.ResultBean but a different item type, and the
     * two are not interchangeable.
     */
    public static class ResultBean {

        /**
         * isMore is an int rather than a boolean, so it reads 0 when unset.
         */
        public int isMore;
        public int page;
        public int pageSize;
        /**
         * The paging fields are stored independently and none is derived from another. For
         * example, totalPage is not recomputed from totalCount and pageSize: 45 items at pageSize
         * 20 suggests 3 pages, but whatever value was set is returned.
         */
        public int startIndex;
        public int totalCount;
        public int totalPage;
        public List<ItemsBean> items;

        public int getIsMore() {
            return isMore;
        }

        public int getPage() {
            return page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getStartIndex() {
            return startIndex;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            public String avatar;
            public String content;
            public String createTime;
            public int id;
            public int isAnonymity;
            public int isReply;
            public String name;
            public String replyContent;
            public double score;
            public List<String> pictureArray;

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public int getIsAnonymity() {
                return isAnonymity;
            }

            public int getIsReply() {
                return isReply;
            }

            public String getName() {
                return name;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public double getScore() {
                return score;
            }

            public List<String> getPictureArray() {
                return pictureArray;
            }
        }
    }
}
