package com.selvolix.aipeiwan.mine.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of user/auth/getToken: {"token": {"token": ..., "ticketId": ...}}, the verification task
 * the identity SDK starts with and the ticket reported back through user/auth/identityNotify.
 */
public class IdentityToken {

    @SerializedName("token")
    private TokenBean token;

    public TokenBean getToken() {
        return token;
    }

    public static class TokenBean {
        @SerializedName("token")
        private String token;

        @SerializedName("ticketId")
        private String ticketId;

        public String getToken() {
            return token;
        }

        public String getTicketId() {
            return ticketId;
        }
    }
}
