/*
 * Generic server envelope. isSuccess holds only when code equals the string "200", so a null code
 * counts as failure.
 */
package com.evtara.fws.mvp.model.entity;

import lombok.Getter;

/**
 * 服务端统一返回格式 {"code": "…", "msg": "…", "data": …}
 */
@Getter
public class BaseResponse<T> {
    public String code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return "200".equals(code);
    }
}
