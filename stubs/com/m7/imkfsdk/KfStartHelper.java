// Stand-in for 7moor IM SDK (com.m7.imkfsdk.KfStartHelper): customer-service chat, plain stand-in; no chat server is reached and no chat screen opens.
package com.m7.imkfsdk;

public class KfStartHelper {
    private static final KfStartHelper INSTANCE = new KfStartHelper();

    public static KfStartHelper getInstance() {
        return INSTANCE;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
    }
}
