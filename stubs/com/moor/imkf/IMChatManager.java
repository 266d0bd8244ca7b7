// Stand-in for 7moor IM SDK (com.moor.imkf.IMChatManager): customer-service chat, plain stand-in; the user's extra info is accepted.
package com.moor.imkf;

import org.json.JSONObject;

public class IMChatManager {
    private static final IMChatManager INSTANCE = new IMChatManager();

    public static IMChatManager getInstance() {
        return INSTANCE;
    }

    public void setUserOtherParams(String level, JSONObject customInfo, boolean isUpdate, JSONObject customField) {
    }
}
