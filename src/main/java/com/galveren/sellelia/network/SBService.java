/*
 * Configures the RoboSpice service through which the app's network requests run, built on one
 * Retrofit rest adapter. onCreate registers the SBClient interface. createRestAdapterBuilder then
 * wires in three parts: an interceptor that appends the stored auth token to each call, a Gson
 * converter with custom readers for dates and likes, and an OkHttp client whose TLS socket factory
 * comes from SBCertificateManager. Results are cached by a Gson-backed persister that writes
 * asynchronously. buildGson makes a new Gson on each call, so the adapter and createConverter get
 * separate but identically configured instances.
 */
package com.galveren.sellelia.network;

import android.app.Application;
import android.text.TextUtils;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SB;
import com.galveren.sellelia.common.DateFormat;
import com.galveren.sellelia.model.Activity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.octo.android.robospice.persistence.CacheManager;
import com.octo.android.robospice.persistence.ObjectPersisterFactory;
import com.octo.android.robospice.persistence.exception.CacheCreationException;
import com.octo.android.robospice.persistence.retrofit.GsonRetrofitObjectPersisterFactory;
import com.octo.android.robospice.retrofit.RetrofitSpiceService;
import com.squareup.okhttp.OkHttpClient;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;
import java.util.LinkedList;

import javax.net.ssl.SSLContext;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;

public class SBService extends RetrofitSpiceService {

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers SBClient as the Retrofit interface that requests are executed against.
        addRetrofitInterface(SBClient.class);
    }

    @Override
    protected String getServerUrl() {
        // The base URL for every SBClient endpoint comes from the app_url string resource.
        return getString(R.string.app_url);
    }

    @Override
    protected RestAdapter.Builder createRestAdapterBuilder() {
        RestAdapter.Builder builder = super.createRestAdapterBuilder();
        // The interceptor, converter and client are set on the builder the superclass prepared,
        // replacing its defaults for those three parts.
        builder.setRequestInterceptor(new AuthorizationInterceptor());
        builder.setConverter(new GsonConverter(buildGson()));
        // Replaces the default HTTP client so connections use the SSL context supplied by
        // SBCertificateManager.
        builder.setClient(createCustomClientWithTrustedCertificates());
        return builder;
    }

    /**
     * Wraps a fresh OkHttpClient in Retrofit's OkClient, taking the socket factory from the
     * SSLContext obtained for the application context.
     */
    private OkClient createCustomClientWithTrustedCertificates() {
        OkHttpClient okHttpClient = new OkHttpClient();
        SSLContext sslContext = SBCertificateManager.sslContext(getApplicationContext());
        okHttpClient.setSslSocketFactory(sslContext.getSocketFactory());
        return new OkClient(okHttpClient);
    }

    @Override
    protected Converter createConverter() {
        // Matches the adapter's converter, so both apply the same date and likes deserializers.
        return new GsonConverter(buildGson());
    }

    @Override
    public CacheManager createCacheManager(final Application application) throws CacheCreationException {
        CacheManager cacheManager = new CacheManager();

        // json persisters for any type
        ObjectPersisterFactory persisterFactory = new GsonRetrofitObjectPersisterFactory(getApplication());
        // Async save lets cached results be written in the background instead of blocking the
        // request's completion.
        persisterFactory.setAsyncSaveEnabled(true);
        cacheManager.addPersister(persisterFactory);

        return cacheManager;
    }

    /**
     * Registers DateDeserializer for every Date field and LikesDeserializer for
     * Activity.Details.Likes; all other types use Gson's default reflection.
     */
    private Gson buildGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .registerTypeAdapter(Activity.Details.Likes.class, new LikesDeserializer())
                .create();
    }

    /**
     * Flattens a likes payload whose data sits under an activities object into
     * Activity.Details.Likes. Any other shape yields an empty Likes with a zero total and an empty
     * id list instead of failing.
     */
    public static class LikesDeserializer implements JsonDeserializer<Activity.Details.Likes> {

        @Override
        public Activity.Details.Likes deserialize(final JsonElement jsonElement, final Type type,
            final JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            final Activity.Details.Likes likes = new Activity.Details.Likes();
            
            // Example: an activities object with _id x, total_items 2 and user_ids [4, 9] gives id
            // x, totalItems 2 and userIds [4, 9]. Inside activities, _id, total_items and user_ids
            // must be present, because Gson's get returns null for a missing member and the next
            // accessor then throws.
            if (jsonElement.isJsonObject() && jsonElement.getAsJsonObject().has("activities")) {
                JsonObject element = jsonElement.getAsJsonObject().get("activities").getAsJsonObject();
                likes.id = element.get("_id").getAsString();
                // self_link is stored as the raw JsonElement, not converted to a string, and is
                // null when the member is absent.
                likes.selfLink = element.get("self_link");
                likes.totalItems = element.get("total_items").getAsLong();
                // LinkedList keeps the ids in array order; getAsLong throws for an element that is
                // not numeric.
                likes.userIds = new LinkedList<>();
                
                JsonArray ids = element.get("user_ids").getAsJsonArray();
                for (JsonElement e : ids) {
                    likes.userIds.add(e.getAsLong());
                }
            } else {
                // The fallback keeps every field defined, so callers can read totalItems and
                // iterate userIds without null checks.
                likes.selfLink = null;
                likes.id = null;
                likes.totalItems = 0L;
                likes.userIds = new LinkedList<>();
            }
            
            return likes;
        }
    }

    /**
     * Parses date strings, choosing the pattern by length; empty strings and unparsable text both
     * become null rather than aborting the whole response.
     */
    public static class DateDeserializer implements JsonDeserializer<Date> {

        @Override
        public Date deserialize(final JsonElement jsonElement, final Type type,
            final JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            String date = jsonElement.getAsString();
            if (!TextUtils.isEmpty(date)) {
                // Example: a 10-character string goes to DateFormat.SHORT, and one of 11 or more
                // characters goes to DateFormat.FULL.
                try {
                    // strings longer than a plain date carry a time part
                    return date.length() > 10
                            ? DateFormat.FULL.parse(date)
                            : DateFormat.SHORT.parse(date);
                } catch (ParseException e) {
                    // The ParseException is swallowed, so a malformed date leaves the field null
                    // instead of failing deserialization of the enclosing object.
                    return null;
                }
            }
            return null;
        }
    }

    /**
     * Adds the stored authentication token as an auth_token query parameter on each request made
     * while a token is stored; with no token the request goes out without it.
     */
    public class AuthorizationInterceptor implements RequestInterceptor {

        @Override
        public void intercept(final RequestFacade request) {
            // Read on each request, so a token saved or cleared in settings affects the next call
            // without rebuilding the adapter.
            String token = SB.settings().getAuthenticationToken();
            if (!TextUtils.isEmpty(token)) {
                request.addQueryParam("auth_token", token);
            }
        }
    }
}
