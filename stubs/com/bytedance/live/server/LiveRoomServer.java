// Stand-in for the live-room server that ServiceApi talks to (the live SDK maker's service, which
// can't be had here). A small HTTP server on 127.0.0.1 (an ephemeral port) that keeps the rooms a
// test or run creates and lets viewers in: a public room by its own room token, a custom room by a
// viewer token that its host registered. It hands out exchanged tokens, answers the room data,
// keeps the comments sent, counts likes, registers nicknames, logs the player's events and issues
// play tokens for a room's videos, in the JSON that ServiceApi's callers parse.
package com.bytedance.live.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LiveRoomServer {
    /** Room statuses as the room data carries them. */
    public static final int LIVE = 1, PREVIEW = 2, REPLAY = 3, ENDED = 4;

    private final HttpServer mServer;
    private final Map<Long, Room> mRooms = new ConcurrentHashMap<>();
    /** The viewer behind each exchanged token. */
    private final Map<String, Viewer> mSessions = new ConcurrentHashMap<>();
    private long mNextMsgId = 1;

    public LiveRoomServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    /** A public room lets in whoever brings roomToken; a custom room only its registered viewers. */
    public Room createRoom(long activityId, String roomToken, boolean isPublic) {
        Room room = new Room(activityId, roomToken, isPublic);
        mRooms.put(activityId, room);
        return room;
    }

    public static class Viewer {
        final Room room;
        volatile String nickname;
        final long userId;
        final long externalUserId;

        Viewer(Room room, String nickname, long userId, long externalUserId) {
            this.room = room;
            this.nickname = nickname;
            this.userId = userId;
            this.externalUserId = externalUserId;
        }
    }

    public static class Comment {
        public final long msgId;
        public final String nickname;
        public final String content;
        public final boolean presenter;
        /** The viewers (by exchanged token) who like it. */
        public final Set<String> likes = ConcurrentHashMap.newKeySet();

        Comment(long msgId, String nickname, String content, boolean presenter) {
            this.msgId = msgId;
            this.nickname = nickname;
            this.content = content;
            this.presenter = presenter;
        }
    }

    public class Room {
        public final long activityId;
        public final String token;
        public final boolean isPublic;
        public volatile int status = PREVIEW;
        public volatile int ttl = 5;
        public volatile String title = "";
        public volatile String cover = "";
        public volatile String previewVid = "";
        public volatile String replayVid = "";
        /** "pc" limits the room to PC pages. */
        public volatile String pageLimit = "";
        /** Live stream addresses (protocol-relative, "//host/app/stream") by size; the first is the default. */
        public final Map<String, String> streams = new LinkedHashMap<>();
        /** LanguageManager's indexes (0 simplified Chinese, 1 English, 2 Japanese, 3 traditional Chinese). */
        public final List<Integer> languages = new CopyOnWriteArrayList<>();
        /** Comment settings: the chat tab shown, sending allowed, the input prompt, the hot list. */
        public volatile boolean commentsOpen = true;
        public volatile boolean commentsEnabled = true;
        public volatile String inputPrompt = "";
        public volatile boolean hotList = true;
        /** The intro page's rich text; empty for none. */
        public volatile String richText = "";
        /** Ads as {image URL, redirect URL}; shopping cards as {title, highlight, redirect URL, image}. */
        public final List<String[]> ads = new CopyOnWriteArrayList<>();
        public final List<String[]> cards = new CopyOnWriteArrayList<>();
        /** The index in cards of the card that floats over the room, -1 for none. */
        public volatile int floatingCard = -1;
        /** The MsgId of the pinned comment, 0 for none. */
        public volatile long pinned;
        public final List<Comment> comments = new CopyOnWriteArrayList<>();
        /** The nicknames viewers registered, in order. */
        public final List<String> nicknames = new CopyOnWriteArrayList<>();
        /** The viewers' player events, "event isPlaying status". */
        public final List<String> events = new CopyOnWriteArrayList<>();
        final Map<String, Viewer> viewers = new ConcurrentHashMap<>();

        Room(long activityId, String token, boolean isPublic) {
            this.activityId = activityId;
            this.token = token;
            this.isPublic = isPublic;
        }

        /** The host lets a viewer of a custom room in with viewerToken; an empty nickname is asked later. */
        public void addViewer(String viewerToken, String nickname, long userId) {
            viewers.put(viewerToken, new Viewer(this, nickname, userId, userId + 1_000_000));
        }

        /** A comment by the host (presenter) or another viewer. */
        public Comment post(String nickname, String content, boolean presenter) {
            synchronized (LiveRoomServer.this) {
                Comment comment = new Comment(mNextMsgId++, nickname, content, presenter);
                comments.add(comment);
                return comment;
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JSONObject answer;
        try {
            JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            answer = new JSONObject().put("Result", answer(exchange.getRequestURI().getPath(), body));
        } catch (Refusal refusal) {
            code = refusal.code;
            answer = new JSONObject();
        } catch (JSONException e) {
            code = 400;
            answer = new JSONObject();
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static class Refusal extends Exception {
        final int code;

        Refusal(int code) {
            this.code = code;
        }
    }

    private Object answer(String path, JSONObject body) throws Refusal, JSONException {
        if (path.equals("/vod/token")) {
            String vid = body.optString("Vid");
            for (Room room : mRooms.values()) {
                if (!vid.isEmpty() && (vid.equals(room.previewVid) || vid.equals(room.replayVid))) {
                    return new JSONObject().put("PlayAuthToken", "play-" + vid + "-" + UUID.randomUUID());
                }
            }
            throw new Refusal(404);
        }
        Room room = mRooms.get(body.optLong("ActivityId"));
        if (room == null) {
            throw new Refusal(404);
        }
        String token = body.optString("Token");
        if (path.equals("/authentication") || path.equals("/authentication/v2")) {
            boolean custom = path.endsWith("/v2");
            Viewer viewer = custom == room.isPublic ? null
                    : custom ? room.viewers.get(token) : room.token.equals(token) ? new Viewer(room, "", 0, 0) : null;
            if (viewer == null) {
                return new JSONObject().put("status", false);
            }
            String exchanged = UUID.randomUUID().toString();
            mSessions.put(exchanged, viewer);
            return new JSONObject().put("status", true).put("token", exchanged).put("Nickname", viewer.nickname)
                    .put("UserId", viewer.userId).put("ExternalUserId", viewer.externalUserId);
        }
        Viewer viewer = mSessions.get(token);
        if (viewer == null || viewer.room != room) {
            throw new Refusal(401);
        }
        switch (path) {
            case "/room":
                return roomData(room);
            case "/comments":
                return comments(room, token, body.optLong("MsgId"), body.optInt("Count", 20),
                        "older".equals(body.optString("Direction")));
            case "/comment/like":
                Comment liked = find(room, body.optLong("MsgId"));
                if (body.optInt("Type") == 1) {
                    liked.likes.add(token);
                } else {
                    liked.likes.remove(token);
                }
                return new JSONObject().put("LikeCount", liked.likes.size());
            case "/comment":
                String content = body.optString("Content").trim();
                if (!room.commentsOpen || !room.commentsEnabled || viewer.nickname.isEmpty()) {
                    throw new Refusal(403);
                }
                if (content.isEmpty()) {
                    throw new Refusal(400);
                }
                return new JSONObject().put("MsgId", room.post(viewer.nickname, content, false).msgId);
            case "/nickname":
                String nickname = body.optString("Nickname").trim();
                if (nickname.isEmpty()) {
                    throw new Refusal(400);
                }
                viewer.nickname = nickname;
                room.nicknames.add(nickname);
                return new JSONObject().put("Nickname", nickname);
            case "/event":
                room.events.add(body.optString("Event") + " " + body.optInt("IsPlaying") + " " + body.optInt("Status"));
                return new JSONObject();
            default:
                throw new Refusal(404);
        }
    }

    private static Comment find(Room room, long msgId) throws Refusal {
        for (Comment comment : room.comments) {
            if (comment.msgId == msgId) {
                return comment;
            }
        }
        throw new Refusal(404);
    }

    /** Newer: up to count comments after msgId (the latest ones for 0), oldest first; older: before it, newest first. */
    private static JSONObject comments(Room room, String token, long msgId, int count, boolean older) throws JSONException {
        List<Comment> picked = new ArrayList<>();
        List<Comment> all = room.comments;
        for (int i = older ? all.size() - 1 : 0; older ? i >= 0 : i < all.size(); i += older ? -1 : 1) {
            Comment comment = all.get(i);
            if (older ? comment.msgId < msgId : comment.msgId > msgId) {
                picked.add(comment);
            }
        }
        if (!older && msgId == 0 && picked.size() > count) {
            picked = picked.subList(picked.size() - count, picked.size());
        }
        JSONArray data = new JSONArray();
        for (Comment comment : picked.subList(0, Math.min(count, picked.size()))) {
            data.put(comment(comment, token));
        }
        List<Comment> hot = new ArrayList<>();
        for (Comment comment : all) {
            if (!comment.likes.isEmpty()) {
                hot.add(comment);
            }
        }
        hot.sort((a, b) -> b.likes.size() - a.likes.size());
        JSONArray hotData = new JSONArray();
        for (Comment comment : hot.subList(0, Math.min(10, hot.size()))) {
            hotData.put(comment(comment, token));
        }
        JSONArray top = new JSONArray();
        for (Comment comment : all) {
            if (comment.msgId == room.pinned) {
                top.put(comment(comment, token));
            }
        }
        return new JSONObject().put("Data", data).put("HotData", room.hotList ? hotData : new JSONArray())
                .put("TopData", top).put("DeleteData", new JSONArray());
    }

    private static JSONObject comment(Comment comment, String token) throws JSONException {
        JSONObject extra = new JSONObject().put("TextContent", comment.content).put("IsDelete", false)
                .put("IsSelfLike", comment.likes.contains(token)).put("IsPresenter", comment.presenter)
                .put("LikeCount", comment.likes.size()).put("User", new JSONObject().put("Nickname", comment.nickname));
        return new JSONObject().put("Common", new JSONObject().put("MsgId", comment.msgId)).put("Extra", extra);
    }

    private static JSONObject roomData(Room room) throws JSONException {
        JSONObject basic = new JSONObject().put("Status", room.status).put("Name", room.title)
                .put("CoverImageUrl", room.cover).put("PreviewVideoUrl", room.previewVid)
                .put("Replays", new JSONArray().put(new JSONObject().put("Vid", room.replayVid).put("CoverImage", room.cover)))
                .put("IsPageLimitEnable", room.pageLimit.isEmpty() ? 0 : 1).put("PageLimitType", room.pageLimit)
                .put("IsLanguageEnable", room.languages.isEmpty() ? "0" : "1").put("LanguageType", new JSONArray(room.languages))
                .put("IsThumbUpEnable", 1).put("IsPeopleCountEnable", 1);
        JSONObject config = new JSONObject().put("IsSendCommentEnable", room.commentsEnabled ? 1 : 0)
                .put("InputBoxPrompt", room.inputPrompt).put("HotListName", "Hot").put("IsHotListEnable", room.hotList ? 1 : 0);
        JSONArray menus = new JSONArray();
        if (room.commentsOpen) {
            menus.put(new JSONObject().put("Type", 3).put("Name", "Chat").put("Index", 0));
        }
        if (!room.richText.isEmpty()) {
            menus.put(new JSONObject().put("Type", 1).put("Name", "Intro").put("Index", 1));
        }
        JSONArray products = new JSONArray();
        for (int i = 0; i < room.cards.size(); i++) {
            String[] card = room.cards.get(i);
            products.put(new JSONObject().put("Id", i + 1).put("Index", i).put("Title", card[0]).put("Highlight", card[1])
                    .put("RedirectUrl", card[2]).put("RedirectImage", card[3]).put("IntroduceImage", card[3])
                    .put("FloatingStatus", i == room.floatingCard ? 1 : 0));
        }
        if (!room.cards.isEmpty()) {
            menus.put(new JSONObject().put("Type", 2).put("Name", "Shop").put("Index", 2));
        }
        JSONArray ads = new JSONArray();
        for (String[] ad : room.ads) {
            ads.put(new JSONObject().put("AdvertisementContent", ad[0]).put("AdvertisementRedirectUrl", ad[1])
                    .put("PageAdvertisementType", 2));
        }
        JSONObject market = new JSONObject().put("IsPageAdvertisementEnable", ads.length() > 0 ? 1 : 0)
                .put("AdvertisementInfo", ads);
        JSONObject menusJson = new JSONObject().put("Menus", menus)
                .put("Band", new JSONObject().put("RichText", new JSONObject().put("1", room.richText)))
                .put("ProductV2", new JSONObject().put("2", new JSONObject().put("EnableFloating", room.floatingCard >= 0)
                        .put("Product", products)))
                .put("Market", market);
        JSONArray main = new JSONArray();
        for (Map.Entry<String, String> stream : room.streams.entrySet()) {
            String url = stream.getValue();
            main.put(new JSONObject().put("Size", stream.getKey()).put("Url", new JSONObject()
                    .put("FlvUrl", url + ".flv").put("HlsUrl", url + ".m3u8").put("RtmpUrl", url)));
        }
        List<String> sizes = new ArrayList<>(room.streams.keySet());
        StringBuilder allowed = new StringBuilder("auto");
        for (String size : sizes.subList(Math.min(1, sizes.size()), sizes.size())) {
            allowed.append(',').append(size);
        }
        JSONObject pull = new JSONObject().put("Main", main).put("MainDefaultSize", sizes.isEmpty() ? "" : sizes.get(0))
                .put("AllowedSize", allowed.toString());
        return new JSONObject().put("TTL", room.ttl)
                .put("Basic", basic).put("CommentConfig", config).put("Menus", menusJson)
                .put("PullStreamUrl", new JSONArray().put(pull));
    }
}
