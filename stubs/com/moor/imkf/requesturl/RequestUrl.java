// Stand-in for 7moor IM SDK (com.moor.imkf.requesturl.RequestUrl): picks the chat server group; plain stand-in.
package com.moor.imkf.requesturl;

public class RequestUrl {
    public static final int TENCENT_REQUEST = 1;

    public static void setRequestBasic(int requestBasic) {
    }
}
