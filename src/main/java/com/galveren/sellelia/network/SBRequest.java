/*
 * Base class for RoboSpice requests that call SBClient, built fluently and then submitted with
 * execute. loadable, then and cached only store settings; execute reads them at call time, so they
 * must be set before it runs. execute applies the retry policy, chooses a listener, wraps it so
 * the Loadable's loading flag is cleared on completion, and either serves from cache or goes to
 * the network.
 */
package com.galveren.sellelia.network;

import android.text.TextUtils;

import com.galveren.sellelia.SB;
import com.galveren.sellelia.common.Loadable;
import com.galveren.sellelia.event.ErrorEvent;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import retrofit.client.Response;

public abstract class SBRequest<T> extends RetrofitSpiceRequest<T, SBClient> {

	/**
	 * Stays null unless cached is called; isCached also needs a non-empty cache key.
	 */
	private Long mCacheDuration;
	private Loadable mLoadable;
	protected RequestListener<T> mListener;

        /**
         * Creates a new request awaiting a Class of type <T> as its response.
         * @param clazz the type of the response that will be sent to us by the network
         */
        public SBRequest(Class<T> clazz) {
                super(clazz, SBClient.class);
        }

	public Long getCacheDuration() {
		return mCacheDuration;
	}

        /**
         * Returning null means requests are never cached unless a subclass supplies a key.
         */
        public String getCacheKey() {
                return null;
	}

	/**
	 * Used by execute only when then was not called; null means no callback.
	 */
	public RequestListener<T> getDefaultListener() {
		return null;
        }

        public SBRequest<T> loadable(Loadable loadable)
        {
                this.mLoadable = loadable;
                return this;
        }

        /**
         * Accepts SBRequest.Listener, so failures also post an ErrorEvent on the bus.
         */
        public SBRequest<T> then(Listener<T> listener) {
		mListener = listener;
                return this;
        }

        public SBRequest<T> cached(Long duration) {
		mCacheDuration = duration;
		return this;
	}

	/**
	 * Example: a key "quests" with duration 60000 gives true; the default null key gives false
	 * whatever the duration.
	 */
	public boolean isCached() {
		return !TextUtils.isEmpty(getCacheKey())
			&& mCacheDuration != null;
        }

        public SBRequest<T> execute(SpiceManager spiceManager) {
		// Set on every execute: three retries with 500 ms between them, replacing any policy set
		// earlier.
		setRetryPolicy(new SBRetryPolicy(3, 500));
                // With a null manager nothing is submitted and the Loadable is not touched, but
                // the request is still returned.
                if (spiceManager!=null)
                {
			if (mListener == null) {
				mListener = getDefaultListener();
                        }
                        if (mLoadable!=null)
                        {
                                // The flag is set before submission; the adapter clears it on
                                // success or failure.
                                mLoadable.setLoading(true);
				if (mListener!=null)
                                {
					mListener = new LoadableRequestListenerAdapter(mListener);
                                }
				else
				{
					// Wrapping even with no listener keeps the loading flag reset and the failure
					// event posted.
					mListener = new LoadableRequestListenerAdapter(null);
				}
                        }
			if (isCached()) {
				// Serves a cached result younger than mCacheDuration, otherwise loads from the
				// network and caches under the key.
				spiceManager.getFromCacheAndLoadFromNetworkIfExpired(this, getCacheKey(), mCacheDuration, mListener);
			} else {
				spiceManager.execute(this, mListener);
                        }
                }

                return this;
        }

        /**
         * RoboSpice runs this on its worker thread, where the blocking SBClient calls can be made.
         */
        @Override
	public abstract T loadDataFromNetwork();

        /*
	 * Adapter that wraps RequestListener<T> in order to set Loadable state
	 */
	public final class LoadableRequestListenerAdapter extends Listener<T>
	{
		/**
		 * The class is an inner (non-static) one so it can reach the enclosing request's
		 * mLoadable.
		 */
		private final RequestListener<T> requestListener;

		public LoadableRequestListenerAdapter(RequestListener<T> requestListener) {
			this.requestListener = requestListener;
                }

                @Override
                public void onRequestFailure(SpiceException spiceException) {
			// super posts the ErrorEvent before the wrapped listener is told of the failure.
			super.onRequestFailure(spiceException);
			if (requestListener != null) {
				requestListener.onRequestFailure(spiceException);
			}
                        if (mLoadable!=null) {
				mLoadable.setLoading(false);
                        }
                }

                @Override
                public void onRequestSuccess(T t) {
			// Success only forwards the result; no bus event is posted.
			if (requestListener != null) {
				requestListener.onRequestSuccess(t);
			}
                        if (mLoadable!=null) {
				mLoadable.setLoading(false);
                        }
                }

	}

	/*
	 * Adapter that also sends out event
	 */
	public static abstract class Listener<T> implements RequestListener<T> {

		@Override
		public void onRequestFailure(SpiceException spiceException) {
			// Each failure that reaches this method is posted to SB.bus() as an ErrorEvent
			// wrapping the exception.
			final ErrorEvent errorEvent = new ErrorEvent(spiceException);
			SB.bus().post(errorEvent);
		}

		/**
		 * Gives true for any status below 300: 204 gives 4 < 100, while 404 gives 204, which is
		 * false.
		 */
		public boolean isResponseSuccess(Response response) {
			// determine success/error from HTTP status code
			return (response.getStatus() - 200) < 100;
		}

		/**
		 * Java picks between the two overloads by the argument's static type; for parsed bodies,
		 * any non-null object counts as success.
		 */
		public boolean isResponseSuccess(Object response) {
			return response != null;
		}

		@Override
		public abstract void onRequestSuccess(T result);
	}

}
