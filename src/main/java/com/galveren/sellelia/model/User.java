/*
 * Extends Profile with account data: role flags, tokens, invite code and linked ally, filled by
 * Gson and appended after Profile's fields when parceled.
 */
package com.galveren.sellelia.model;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User extends Profile implements Serializable {

    @SerializedName("is_hero")
    public boolean isHero;

    @SerializedName("is_ally")
    public boolean isAlly;

    @SerializedName("authentication_token")
    public String authenticationToken;

    @SerializedName("invite_code")
    public String inviteCode;

    @SerializedName("mixpanel_token")
    public String mixpanelToken;

    public Ally ally;

    public static class Response {
        public User user;
    }

    @Override
    public String toString() {
        // Prefers the hero's secret identity and falls back to username when there is no hero or
        // the identity is null or empty.
        return hero != null && !TextUtils.isEmpty(hero.secretIdentity)
                ? hero.secretIdentity
                : username;
    }

    public boolean hasProfile() {
        // True only when a hero exists and its epic win is set.
        return hero != null && hero.epicWin != null;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Written right after Profile's fields in the same order readFromParcel reads them; the
        // flags travel as 1 or 0.
        out.writeInt(isHero ? 1 : 0);
        out.writeInt(isAlly ? 1 : 0);
        out.writeString(authenticationToken);
        out.writeString(inviteCode);
        out.writeString(mixpanelToken);
        out.writeParcelable(ally, flags);
    }

    @Override
    protected Profile readFromParcel(Parcel in) {
        super.readFromParcel(in);
        isHero = (in.readInt() == 1);
        isAlly = (in.readInt() == 1);
        authenticationToken = in.readString();
        inviteCode = in.readString();
        mixpanelToken = in.readString();
        ally = in.readParcelable(Ally.class.getClassLoader());
        return this;
    }

}
