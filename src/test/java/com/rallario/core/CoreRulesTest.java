/*
 * Checks the core rules the app builds on: how a server envelope is unwrapped, how a request error
 * becomes a message and a code, how a presenter and its model are built from type arguments, how
 * search history is stored, and how the gzip helpers round-trip. It runs under AppTestCase's
 * Robolectric setup, and each test stands on its own. failureOf sends one error straight into a
 * ProgressSubscriber and records what the listener receives.
 */
package com.rallario.core;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.http.response.BaseResponse;
import com.rallario.core.http.response.BaseResultResponse;
import com.rallario.core.http.subscribers.ProgressSubscriber;
import com.rallario.core.security.Base64;
import com.rallario.core.security.MessageGzip;
import com.rallario.core.utils.CommonUtils;
import com.rallario.lazyshop.AppTestCase;
import com.rallario.lazyshop.bean.SearchHistoryBean;
import com.rallario.lazyshop.db.SearchListDao;
import com.rallario.lazyshop.search.SearchActivity;
import com.rallario.lazyshop.search.SearchModel;
import com.rallario.lazyshop.search.SearchPresenter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The core rules every job rests on: the server envelope, the error mapping of a request, the MVP
 * factory, the search-history table and the gzip helpers.
 */
public class CoreRulesTest extends AppTestCase {

    @Test
    public void envelopeGivesDataOnCodeOneAndThrowsTheMessageOtherwise() {
        BaseResponse<String> response = new BaseResponse<>(null, null);
        // Code 1 gives back the data field ("shoes"). Any other code throws a RuntimeException
        // whose message is the envelope's msg.
        assertEquals("shoes", response.call(envelope("{\"code\":1,\"msg\":\"ok\",\"data\":\"shoes\"}")));
        try {
            response.call(envelope("{\"code\":0,\"msg\":\"password is not right\",\"data\":null}"));
            fail("a code other than 1 must fail");
        } catch (RuntimeException e) {
            assertEquals("password is not right", e.getMessage());
        }
    }

    /**
     * The anonymous TypeToken subclass keeps the generic type, so Gson parses the data field as a
     * String and not as a raw object.
     */
    private static BaseResultResponse<String> envelope(String json) {
        return new Gson().fromJson(json, new TypeToken<BaseResultResponse<String>>() {}.getType());
    }

    @Test
    public void requestErrorsAreMappedToTheirCodes() {
        // Only the exact message "token is expired" gets TOKEN_EXPIRED. Any other RuntimeException
        // keeps its own message and gets UNKOWN_ERROR_CODE. Each network or parse exception type
        // gets its own fixed text and code.
        assertEquals("token is expired/" + ProgressSubscriber.TOKEN_EXPIRED, failureOf(new RuntimeException("token is expired")));
        assertEquals("没有找到服务器/" + ProgressSubscriber.UNKOWN_HOST_CODE, failureOf(new UnknownHostException("x")));
        assertEquals("网络超时/" + ProgressSubscriber.NET_TIME_OUT_CODE, failureOf(new SocketTimeoutException()));
        assertEquals("网络连接失败/" + ProgressSubscriber.CONNECTION_ERROR_CODE, failureOf(new ConnectException()));
        assertEquals("数据解析错误/" + ProgressSubscriber.JSON_PARSER_ERROR_CODE, failureOf(new JsonParseException("bad")));
        assertEquals("stock is not enough/" + ProgressSubscriber.UNKOWN_ERROR_CODE, failureOf(new RuntimeException("stock is not enough")));

        // without a network every failure, an expired token too, is a connection failure
        Context context = RuntimeEnvironment.getApplication();
        // With no active network the mapping changes: even the token message comes back as a
        // connection failure. This step runs last because the shadow stays without a network for
        // the rest of the test.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("网络连接失败/" + ProgressSubscriber.CONNECTION_ERROR_CODE, failureOf(new RuntimeException("token is expired")));
    }

    /**
     * The result is "message/type" after onFailure, or "response" if onResponse was wrongly
     * called. An empty result means the listener was never called.
     */
    private static String failureOf(Throwable error) {
        StringBuilder got = new StringBuilder();
        HttpResponseProvider<Object> listener = new HttpResponseProvider<Object>() {
            @Override
            public void onFailure(String message, int type) {
                got.append(message).append('/').append(type);
            }

            @Override
            public void onResponse(Object o) {
                got.append("response");
            }
        };
        // onError is called directly, with no observable or request behind it, so only the error
        // mapping is tested.
        new ProgressSubscriber<>(listener, RuntimeEnvironment.getApplication(), false).onError(error);
        return got.toString();
    }

    @Test
    public void presenterAndModelAreBuiltFromTheTypeArguments() {
        // Index 1 is expected to give the activity's presenter.
        Object presenter = CommonUtils.getInstance(new SearchActivity(), 1);
        assertTrue(presenter instanceof SearchPresenter);
        ((SearchPresenter) presenter).createModel();
        assertTrue(((SearchPresenter) presenter).getModel() instanceof SearchModel);
        // a class without type arguments gives no instance
        assertNull(CommonUtils.getInstance("plain", 0));
    }

    @Test
    public void searchHistoryRowIsWrittenAndReadBack() {
        SearchListDao dao = new SearchListDao(RuntimeEnvironment.getApplication());
        SearchHistoryBean first = new SearchHistoryBean();
        first.setSearch_name("tea");
        dao.add(first);
        SearchHistoryBean second = new SearchHistoryBean();
        second.setSearch_name("rice");
        dao.add(second);

        List<SearchHistoryBean> rows = dao.queryForAll();
        assertEquals(2, rows.size());
        // The row added last ("rice") is expected first, so queryForAll gives the newest row
        // first.
        assertEquals("rice", rows.get(0).getSearch_name());
        assertEquals("tea", dao.queryForWhere("search_name", "tea").getSearch_name());
    }

    @Test
    public void gzipRoundTripsThroughBase64AndAsText() throws IOException {
        String json = "[{\"name\":\"好吧\",\"score\":2}]";
        // Compressing, encoding with Base64, decoding and uncompressing must give back the same
        // text, including its non-ASCII characters in UTF-8.
        String packed = Base64.encode(MessageGzip.compressToByte(json, "utf-8"));
        assertEquals(json, MessageGzip.uncompressToString(Base64.decode(packed), "utf-8"));
        // Empty input is expected to give null, not an empty array.
        assertNull(MessageGzip.compressToByte("", "utf-8"));
        // compress and unCompress go from text to text without bytes in between, and must
        // round-trip the same way.
        assertEquals(json, MessageGzip.unCompress(MessageGzip.compress(json, "utf-8"), "utf-8"));
    }
}
