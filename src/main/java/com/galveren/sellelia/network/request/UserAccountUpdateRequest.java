/*
 * Sends the whole account form to updateAccount in one call and returns the raw Retrofit Response.
 * The form holds name, email, username, timezone, group code, two receive flags and a date split
 * into year, month and day.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.network.SBRequest;

import retrofit.client.Response;

public final class UserAccountUpdateRequest extends SBRequest<Response> {

    private final String name;
    private final String email;
    private final String username;
    private final String timezone;
    private final String groupCode;
    private final boolean receiveEmails;
    private final boolean receiveNotifications;
    /**
     * Boxed Integers, so each date part may be null and is forwarded as null rather than defaulted
     * to zero.
     */
    private final Integer year;
    private final Integer month;
    private final Integer day;

    /**
     * Every field is final and set only here, so the request cannot change after construction and
     * a new one is built for each edit.
     */
    public UserAccountUpdateRequest(String name,
                                    String email,
                                    String username,
                                    String timezone,
                                    String groupCode,
                                    boolean receiveEmails,
                                    boolean receiveNotifications,
                                    Integer year,
                                    Integer month,
                                    Integer day) {
        super(Response.class);
        this.name = name;
        this.email = email;
        this.username = username;
        this.timezone = timezone;
        this.groupCode = groupCode;
        this.receiveEmails = receiveEmails;
        this.receiveNotifications = receiveNotifications;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public Response loadDataFromNetwork() {
        return getService().updateAccount(this.name, this.email, this.username, this.timezone,
                this.groupCode, this.receiveEmails, this.receiveNotifications, this.year, this.month,
                this.day);
    }
}
