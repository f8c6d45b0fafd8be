/*
 * Marks one quest as completed by id through completeQuest and returns the parsed
 * Quest.CompleteQuestResponse.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.Quest;
import com.galveren.sellelia.network.SBRequest;

public final class QuestCompleteRequest extends SBRequest<Quest.CompleteQuestResponse> {

    /**
     * Final, so the request always targets the quest it was built for.
     */
    private final long mId;

    public QuestCompleteRequest(long id) {
        super(Quest.CompleteQuestResponse.class);
        mId = id;
    }

    @Override
    public Quest.CompleteQuestResponse loadDataFromNetwork() {
        return getService().completeQuest(mId, "");
    }
}
