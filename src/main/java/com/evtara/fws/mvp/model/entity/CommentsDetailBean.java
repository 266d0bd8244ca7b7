/*
 * Holds the detail of one comment: avatar and name, content, time, id, anonymity and reply flags,
 * reply text, a double score, picture entries, and tag titles that each carry an int score. The
 * outer field is named carServiceProviderCommentDetailsVo but its getter is getCommentDetailsVo,
 * so a search for getCarServiceProviderCommentDetailsVo finds nothing.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

public class CommentsDetailBean {
    public CommentDetailsVoBean carServiceProviderCommentDetailsVo;

    public CommentDetailsVoBean getCommentDetailsVo() {
        return carServiceProviderCommentDetailsVo;
    }

    public static class CommentDetailsVoBean {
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
        public List<TagsVoListBean> tagsVoList;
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

        public List<TagsVoListBean> getTagsVoList() {
            return tagsVoList;
        }

        public static class TagsVoListBean {
            /**
             * Tag scores are int, while the comment score above is double. A tag score of 4 and an
             * overall score of 4.5 are therefore held in different types.
             */
            public int score;
            public String title;

            public int getScore() {
                return score;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
