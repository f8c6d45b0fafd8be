/*
 * Skips one quest by id through skipQuest and returns the resulting Quest.Response; apart from the
 * id, every call sends the same fixed second argument.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.Quest;
import com.galveren.sellelia.network.SBRequest;

public final class QuestSkipRequest extends SBRequest<Quest.Response> {

    private long mId;

    public QuestSkipRequest(long id) {
        super(Quest.Response.class);
        mId = id;
    }

    @Override
    public Quest.Response loadDataFromNetwork() {
        return getService().skipQuest(mId, "");
    }

}
