/*
 * Holds the images and text tied to a submitted service. It has damage images and text, lists of
 * fault, mileage and order pictures, and three single String picture fields, all with Lombok
 * getters.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

import lombok.Getter;

/**
 * @Description:提交服务信息后打开的网页的实体类
 */
@Getter
public class SubmitServiceBean {

    // 外观确认类型 0无损伤 1有损伤
    public int appearanceConfirmationType;
    public List<String> damageImgList;
    public String damageText;
    public List<String> faultPicList;
    public String patientPics;
    public String providerPics;
    public String serviceOrderPicture;
    public List<String> serviceMileagePicList;
    public List<String> serviceOrderPictureList;
}
