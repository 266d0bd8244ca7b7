/*
 * Groups six int fields: a qualification flag, signing mode, service type, whether signing is
 * needed, a project id and membership status. Any field never assigned reads 0. For the flag
 * fields the notes give 0 as the "no" or "non-member" value, while serviceMode lists only 1 and 2.
 */
package com.evtara.fws.mvp.model.entity;

public class AuthJudgeBean {
    public int providerFlag;   //	Length: 10	是否有资质：0否，1是
    public int serviceMode;    //Length: 10	签约方式（协议方式）：1先行赔付，2押金
    public int serviceType;    //	Length: 10	资质分类
    public int skipFlag;   //	Length: 10	是否需要签约：0否，1是
    public int subsetId;   //	Length: 10	项目id
    public int vipMemberStatus;    //	Length: 10	平台会员状态：0非会员，1是会员

    public int getProviderFlag() {
        return providerFlag;
    }

    public int getServiceMode() {
        return serviceMode;
    }

    public int getServiceType() {
        return serviceType;
    }

    public int getSkipFlag() {
        return skipFlag;
    }

    public int getSubsetId() {
        return subsetId;
    }

    public int getVipMemberStatus() {
        return vipMemberStatus;
    }
}
