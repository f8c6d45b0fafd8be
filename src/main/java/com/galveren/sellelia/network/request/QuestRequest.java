/*
 * Fetches a single quest through getQuest, using a boxed Long id that is final, and returns the
 * parsed Quest.Response.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.Quest;
import com.galveren.sellelia.network.SBRequest;

public class QuestRequest extends SBRequest<Quest.Response> {

    private final Long id;

    public QuestRequest(Long id) {
        super(Quest.Response.class);
        this.id = id;
    }

    @Override
    public Quest.Response loadDataFromNetwork() {
        return getService().getQuest(id);
    }
}
