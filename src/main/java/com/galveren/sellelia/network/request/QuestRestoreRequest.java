/*
 * Restores one quest by id through restoreQuest and returns the resulting Quest.Response; the id
 * is the only input that varies.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.Quest;
import com.galveren.sellelia.network.SBRequest;

public final class QuestRestoreRequest extends SBRequest<Quest.Response> {

    private long mId;

    public QuestRestoreRequest(long id) {
        super(Quest.Response.class);
        mId = id;
    }

    @Override
    public Quest.Response loadDataFromNetwork() {
        return getService().restoreQuest(mId, "");
    }

}
