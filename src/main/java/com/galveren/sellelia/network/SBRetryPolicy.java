/*
 * A RoboSpice retry policy whose retry count drops by one per failure, but drops straight to zero
 * when the cause's message starts with 422 or 401.
 */
package com.galveren.sellelia.network;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.retry.RetryPolicy;

public class SBRetryPolicy implements RetryPolicy {

	private int retryCount;
	private long delayBeforeRetry;

	public SBRetryPolicy(int retryCount, long delayBeforeRetry) {
		this.retryCount = retryCount;
		this.delayBeforeRetry = delayBeforeRetry;
	}

	@Override
	public void retry(SpiceException error) {
		Throwable cause = error.getCause();
		// The pattern must match the whole message, so "401 Unauthorized" matches, while a message
		// with 401 later in it does not.
		if (cause != null && cause.getMessage() != null && cause.getMessage().matches("(422|401).*")) {
			retryCount = 0;
		} else {
			retryCount--;
		}
	}

@Override
	public int getRetryCount() {
		return retryCount;
	}

	@Override
	public long getDelayBeforeRetry() {
		return delayBeforeRetry;
	}

}
