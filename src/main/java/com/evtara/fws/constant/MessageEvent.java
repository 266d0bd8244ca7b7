/*
 * Event object carrying any payload plus an optional text message or int code; each constructor
 * sets data and at most one of the other two, leaving message null or code 0.
 */
package com.evtara.fws.constant;

/**
 * 存储Event传参的一个对象
 */
public class MessageEvent {
    public Object data;
    public String message;
    public int code;
    public MessageEvent(Object data){
        this.data =data;
    }

    public Object getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public MessageEvent(Object data,String message) {
        this.data = data;
        this.message = message;
    }

    public MessageEvent(Object data,int code) {
        this.data = data;
        this.code = code;
    }
}
