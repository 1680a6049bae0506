package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.server.Call.Fail;
import static standin.server.Call.i;
import static standin.server.Call.obj;
import static standin.server.Call.s;

/** The scene graph: scenes, their devices and groups, scene presets, device arrays, firmware versions. */
final class SceneApi {
    private final State st;

    SceneApi(State st) {
        this.st = st;
    }

    void routes(StandInServer.Router r) {
        r.on("GET", "/home/scenes", c -> {
            List<JsonObject> list = new ArrayList<>();
            boolean share = "SHARE".equals(c.q("dataType"));
            for (JsonObject sc : share ? st.scenes.where(x -> st.sceneMembers(i(x, "sceneId")).contains(c.me())) : st.scenes.mine(c.me())) {
                JsonObject o = sc.deepCopy();
                int id = i(sc, "sceneId");
                List<JsonObject> devs = devices(id);
                o.add("devices", Call.el(devs));
                o.addProperty("deviceNum", devs.size());
                o.addProperty("members", st.sceneMembers(id).size());
                o.addProperty("nickname", s(st.accounts.find(i(sc, "accountId")), "nickname"));
                list.add(o);
            }
            JsonObject own = st.ownTeam(c.me());
            return obj("sceneList", list, "cooperStatus", !st.teams.where(t -> st.members(i(t, "teamId")).contains(c.me())).isEmpty(),
                    "ordinaryStatus", own != null && !st.members(i(own, "teamId")).isEmpty());
        });
        r.on("POST", "/home/scenes/{sceneId}", c -> {
            int id = c.pid("sceneId");
            if (id == 0) return i(st.scenes.add(c.me(), obj("sceneName", c.need("sceneName"),
                    "networkNo", Call.toInt(s(c.me, "networkId")), "createDate", Call.now().substring(0, 10))), "sceneId");
            st.scenes.touch(st.scenes.own(c.me(), id)).addProperty("sceneName", c.need("sceneName"));
            return id;
        });
        r.on("DELETE", "/home/scenes/{sceneId}", c -> {
            int id = i(st.scenes.own(c.me(), c.pid("sceneId")), "sceneId");
            st.scenes.remove(id);
            for (Table t : new Table[]{st.devices, st.groups, st.presets, st.arrays}) t.removeIf(x -> i(x, "sceneId") == id);
            st.sceneMembers.remove(id);
            return null;
        });
        r.on("GET", "/home/scenes/{sceneId}", c -> {
            JsonObject sc = view(c, c.pid("sceneId"));
            int id = i(sc, "sceneId");
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject g : st.groups.where(x -> i(x, "sceneId") == id)) {
                JsonObject o = g.deepCopy();
                o.add("devices", Call.el(st.devices.where(d -> i(d, "groupId") == i(g, "groupId"))));
                groups.add(o);
            }
            Comparator<JsonObject> byChannel = Comparator.comparingInt(g -> i(g, "channelNo"));
            groups.sort("NEGATIVE_SEQUENCE_GROUP".equals(c.q("groupType")) ? byChannel.reversed() : byChannel);
            return obj("sceneDetail", Call.pick(sc, "sceneId", "sceneName", "accountId", "networkNo"),
                    "devices", devices(id), "groups", groups);
        });

        r.on("POST", "/home/scenes/{sceneId}/devices", c -> {
            int scene = i(st.scenes.own(c.me(), c.pid("sceneId")), "sceneId");
            for (JsonElement e : c.body.has("devices") ? c.body.getAsJsonArray("devices") : new JsonArray()) {
                JsonObject in = e.getAsJsonObject();
                String code = s(in, "deviceCode");
                if (code == null) throw new Fail(Fail.BAD_REQUEST, "deviceCode is required");
                List<JsonObject> had = st.devices.where(d -> i(d, "accountId") == c.me() && code.equals(s(d, "deviceCode")));
                JsonObject d = had.isEmpty() ? st.devices.add(c.me(), obj("deviceCode", code, "bindTime", Call.now(),
                        "createDate", Call.now().substring(0, 10), "deviceStatus", "NORMAL", "updateStatus", false)) : st.devices.touch(had.get(0));
                for (String k : new String[]{"deviceName", "deviceModel", "deviceType", "firmwareVersion", "protocolVersion"})
                    if (in.has(k)) d.add(k, in.get(k));
                if (!d.has("deviceDefaultName")) d.add("deviceDefaultName", d.get("deviceName"));
                if (i(d, "sceneId") != scene) ungroup(d);
                d.addProperty("sceneId", scene);
            }
            return null;
        });
        r.on("DELETE", "/home/scenes/{sceneId}/devices/{deviceCode}", c -> {
            int scene = i(st.scenes.own(c.me(), c.pid("sceneId")), "sceneId");
            List<String> codes = Call.split(c.p("deviceCode"), ",");
            st.devices.removeIf(d -> i(d, "sceneId") == scene && codes.contains(s(d, "deviceCode")));
            return null;
        });
        r.on("POST", "/home/scenes/{sceneId}/devices/{deviceCode}/name", c -> {
            device(c).addProperty("deviceName", c.need("deviceName"));
            return null;
        });
        r.on("PUT", "/home/scenes/{sceneId}/devices/{deviceCode}/rename", c -> {
            JsonObject d = device(c);
            d.add("deviceName", d.get("deviceDefaultName"));
            return null;
        });
        r.on("GET", "/home/scenes/{sceneId}/{groupId}/devices/choose", c -> {
            int scene = i(view(c, c.pid("sceneId")), "sceneId"), group = c.pid("groupId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : devices(scene))
                if (group == 0 || i(d, "groupId") == group)
                    l.add(Call.pick(d, "deviceCode", "deviceName", "deviceModel", "createTime", "updateTime"));
            return l;
        });

        r.on("POST", "/home/scenes/devices/groups/{groupId}", c -> {
            JsonObject g = ownGroup(c, i(st.groups.get(c.pid("groupId")), "sceneId"));
            for (JsonObject d : inScene(i(g, "sceneId"), Call.strings(c.body, "deviceCodes"))) join(d, g);
            return null;
        });
        r.on("POST", "/home/scenes/{sceneId}/groups/{groupId}/remove/devices", c -> {
            JsonObject g = ownGroup(c, c.pid("sceneId"));
            for (JsonObject d : inScene(i(g, "sceneId"), Call.strings(c.body, "deviceCodes")))
                if (i(d, "groupId") == i(g, "groupId")) ungroup(d);
            return null;
        });
        r.on("POST", "/home/scenes/{sceneId}/groups/{groupId}", c -> {
            int scene = i(st.scenes.own(c.me(), c.pid("sceneId")), "sceneId");
            JsonObject g;
            if (c.pid("groupId") == 0) {
                List<JsonObject> had = st.groups.where(x -> i(x, "sceneId") == scene);
                int channel = had.stream().mapToInt(x -> i(x, "channelNo")).max().orElse(0) + 1;
                g = st.groups.add(c.me(), obj("sceneId", scene, "groupName", "group-" + (had.size() + 1), "channelNo", channel,
                        "minColorTemperature", "3200", "maxColorTemperature", "5600", "lightEffectStatus", ""));
            } else g = ownGroup(c, scene);
            int gid = i(g, "groupId");
            for (JsonObject d : st.devices.where(d -> i(d, "groupId") == gid)) ungroup(d);
            for (JsonObject d : inScene(scene, Call.strings(c.body, "deviceCodes"))) join(d, g);
            return Call.pick(g, "groupId", "groupName", "channelNo");
        });
        r.on("PUT", "/home/scenes/{sceneId}/groups/{groupId}", c -> {
            JsonObject g = ownGroup(c, c.pid("sceneId"));
            st.groups.touch(g).addProperty("groupName", c.need("groupName"));
            for (JsonObject d : st.devices.where(d -> i(d, "groupId") == i(g, "groupId"))) d.add("groupName", g.get("groupName"));
            return null;
        });
        r.on("DELETE", "/home/scenes/{sceneId}/groups/{groupId}", c -> {
            JsonObject g = ownGroup(c, c.pid("sceneId"));
            for (JsonObject d : st.devices.where(d -> i(d, "groupId") == i(g, "groupId"))) ungroup(d);
            st.groups.remove(i(g, "groupId"));
            return null;
        });
        r.on("GET", "/home/scenes/{sceneId}/groups/{groupId}", c -> {
            JsonObject g = st.groups.get(c.pid("groupId"));
            if (i(g, "sceneId") != i(view(c, c.pid("sceneId")), "sceneId")) throw new Fail(Fail.NOT_FOUND, "no such group in this scene");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : st.devices.where(d -> i(d, "groupId") == i(g, "groupId")))
                l.add(Call.pick(d, "deviceCode", "deviceName", "deviceType", "deviceModel"));
            return l;
        });

        r.on("GET", "/home/scenes/{sceneId}/presets", c -> {
            int scene = i(view(c, c.pid("sceneId")), "sceneId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : st.presets.where(x -> i(x, "sceneId") == scene)) {
                JsonObject o = p.deepCopy();
                o.add("id", p.get("presetId"));
                o.addProperty("check", false);
                l.add(o);
            }
            return l;
        });
        r.on("POST", "/home/scenes/{sceneId}/presets", c -> {
            int scene = i(view(c, c.pid("sceneId")), "sceneId");
            JsonArray details = new JsonArray();
            for (JsonElement e : c.body.has("presetDetails") ? c.body.getAsJsonArray("presetDetails") : new JsonArray()) {
                JsonObject in = e.getAsJsonObject(), dev = inScene(scene, List.of(String.valueOf(s(in, "deviceCode")))).stream().findFirst().orElse(new JsonObject());
                details.add(obj("detailId", details.size() + 1, "deviceCode", s(in, "deviceCode"), "brightness", i(in, "brightness"),
                        "colorTemperature", s(in, "colorTemperature"), "deviceName", s(dev, "deviceName"), "deviceModel", s(dev, "deviceModel"), "selected", false));
            }
            JsonObject first = details.size() > 0 ? details.get(0).getAsJsonObject() : new JsonObject();
            JsonObject p = st.presets.add(c.me(), obj("sceneId", scene, "sceneName", c.need("sceneName"),
                    "brightness", i(first, "brightness"), "colorTemperature", s(first, "colorTemperature"), "_details", details));
            for (JsonElement d : details) {
                d.getAsJsonObject().add("presetId", p.get("presetId"));
                d.getAsJsonObject().add("createTime", p.get("createTime"));
                d.getAsJsonObject().add("updateTime", p.get("updateTime"));
            }
            return null;
        });
        r.on("GET", "/home/scenes/{sceneId}/presets/{presetId}", c -> obj("presetDetails", preset(c).get("_details")));
        r.on("PUT", "/home/scenes/{sceneId}/presets/{presetId}", c -> {
            st.presets.touch(preset(c)).addProperty("sceneName", c.need("sceneName"));
            return null;
        });
        r.on("DELETE", "/home/scenes/{sceneId}/presets/{presetId}", c -> {
            st.presets.remove(i(preset(c), "presetId"));
            return null;
        });

        arrays(r);

        r.on("GET", "/home/devices/version", c -> {
            JsonObject f = st.firmware.get(c.need("deviceModel") + "|" + c.q("updateType"));
            if (f == null) return null;
            JsonObject o = f.deepCopy();
            o.addProperty("downloadUrl", c.base + s(f, "downloadUrl"));
            return o;
        });
        r.on("PUT", "/home/devices/{deviceCode}/version", c -> {
            String version = c.need("versionCode");
            List<JsonObject> l = st.devices.where(d -> i(d, "accountId") == c.me() && c.p("deviceCode").equals(s(d, "deviceCode")));
            if (l.isEmpty()) throw new Fail(Fail.NOT_FOUND, "no such device");
            for (JsonObject d : l) {
                st.devices.touch(d).addProperty("firmwareVersion", version);
                if (c.b("deviceModel") != null) d.addProperty("deviceModel", c.b("deviceModel"));
            }
            return null;
        });
    }

    /** A scene the caller owns or was given by its owner's team. */
    private JsonObject view(Call c, int sceneId) {
        JsonObject sc = st.scenes.get(sceneId);
        if (i(sc, "accountId") != c.me() && !st.sceneMembers(sceneId).contains(c.me())) throw new Fail(Fail.NO_PERMISSION, "not your scene");
        return sc;
    }

    private List<JsonObject> devices(int sceneId) {
        return st.devices.where(d -> i(d, "sceneId") == sceneId);
    }

    private List<JsonObject> inScene(int sceneId, List<String> codes) {
        return st.devices.where(d -> i(d, "sceneId") == sceneId && codes.contains(s(d, "deviceCode")));
    }

    private JsonObject device(Call c) {
        int scene = i(st.scenes.own(c.me(), c.pid("sceneId")), "sceneId");
        List<JsonObject> l = inScene(scene, List.of(c.p("deviceCode")));
        if (l.isEmpty()) throw new Fail(Fail.NOT_FOUND, "no such device in this scene");
        return st.devices.touch(l.get(0));
    }

    private JsonObject ownGroup(Call c, int sceneId) {
        JsonObject g = st.groups.own(c.me(), c.pid("groupId"));
        if (i(g, "sceneId") != sceneId) throw new Fail(Fail.NOT_FOUND, "no such group in this scene");
        return g;
    }

    private void join(JsonObject d, JsonObject g) {
        st.devices.touch(d).add("groupId", g.get("groupId"));
        d.add("groupName", g.get("groupName"));
    }

    private void ungroup(JsonObject d) {
        st.devices.touch(d).addProperty("groupId", 0);
        d.remove("groupName");
    }

    private JsonObject preset(Call c) {
        JsonObject p = st.presets.get(c.pid("presetId"));
        if (i(p, "sceneId") != i(view(c, c.pid("sceneId")), "sceneId")) throw new Fail(Fail.NOT_FOUND, "no such preset in this scene");
        return p;
    }

    /** Device arrays (G). Scene 0 is the caller's demo scene, which lives in the app only. */
    private void arrays(StandInServer.Router r) {
        r.on("GET", "/home/scenes/{sceneId}/arrays", c -> {
            int scene = arrayScene(c, false);
            return st.arrays.where(x -> i(x, "sceneId") == scene && (scene != 0 || i(x, "accountId") == c.me()));
        });
        r.on("POST", "/home/scenes/{sceneId}/arrays", c -> {
            JsonObject a = c.body.deepCopy();
            a.addProperty("name", c.need("name"));
            a.addProperty("sceneId", arrayScene(c, true));
            return st.arrays.add(c.me(), a);
        });
        r.on("GET", "/home/scenes/{sceneId}/arrays/{arrayId}", c -> array(c, false));
        r.on("PUT", "/home/scenes/{sceneId}/arrays/{arrayId}", c -> {
            st.arrays.touch(array(c, true)).addProperty("name", c.need("name"));
            return null;
        });
        r.on("DELETE", "/home/scenes/{sceneId}/arrays/{arrayId}", c -> {
            st.arrays.remove(i(array(c, true), "id"));
            return null;
        });
    }

    private int arrayScene(Call c, boolean own) {
        int id = c.pid("sceneId");
        return id == 0 ? 0 : i(own ? st.scenes.own(c.me(), id) : view(c, id), "sceneId");
    }

    private JsonObject array(Call c, boolean own) {
        JsonObject a = st.arrays.get(c.pid("arrayId"));
        int scene = arrayScene(c, own);
        if (i(a, "sceneId") != scene || scene == 0 && i(a, "accountId") != c.me()) throw new Fail(Fail.NOT_FOUND, "no such array in this scene");
        return a;
    }
}
