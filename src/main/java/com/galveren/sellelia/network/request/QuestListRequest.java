/*
 * Loads a quest list filtered by at most one criterion (power pack, completion status or type) or
 * with no filter at all. Each constructor sets at most one field, and loadDataFromNetwork picks
 * the service call from whichever field is set.
 */
package com.galveren.sellelia.network.request;

import android.text.TextUtils;

import com.galveren.sellelia.model.CompletionStatus;
import com.galveren.sellelia.model.Quest;
import com.galveren.sellelia.network.SBRequest;

public final class QuestListRequest extends SBRequest<Quest.ListResponse> {

    private CompletionStatus mStatus;
    private Type mType;
    private String mPowerPack;

    public QuestListRequest() {
        super(Quest.ListResponse.class);
    }

    public QuestListRequest(Type type) {
        super(Quest.ListResponse.class);
        mType = type;
    }

    public QuestListRequest(CompletionStatus status) {
        super(Quest.ListResponse.class);
        mStatus = status;
    }

    public QuestListRequest(String powerPack) {
        super(Quest.ListResponse.class);
        mPowerPack = powerPack;
    }

    /**
     * The checks run in the order pack, status, type. A null or empty pack string falls through,
     * so new QuestListRequest("") ends at the unfiltered getQuests().
     */
    @Override
    public Quest.ListResponse loadDataFromNetwork() {
        return !TextUtils.isEmpty(mPowerPack) ? getService().getQuestsByPowerPack(mPowerPack) :
                mStatus != null ? getService().getQuestsByCompletionStatus(mStatus) :
                        mType != null ? getService().getQuests(java.util.Collections.singletonMap(mType.value(), 1)) : getService().getQuests();
    }

    public static enum Type {
        TODO,
        UNLOCKED;

        private String value;

        private Type() {
            value = name().toLowerCase();
        }

        public String value() {
            return value;
        }

        public static Type from(String name) {
            return valueOf(name.toUpperCase());
        }

        @Override
        public String toString() {
            return this.value;
        }
    }


}
