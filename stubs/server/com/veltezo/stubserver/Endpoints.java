/*
 * Stand-in backend, part 2: one handler per endpoint of common/ApiService (paths relative to
 * http://test.service.example/) and of the legacy HttpManager URLs (after /scholarshipinvoice/).
 * Each answers from the server's state (StubServer) and seed.json; see StubServer for units.
 */
package com.veltezo.stubserver;

import static com.veltezo.stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.veltezo.stubserver.StubServer.Acct;
import com.veltezo.stubserver.StubServer.Fail;
import com.veltezo.stubserver.StubServer.Req;
import com.veltezo.stubserver.StubServer.Route;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.*;

final class Endpoints {
    private Endpoints() {
    }

    static void register(StubServer s) {
        Map<String, Route> r = s.routes;

        // ---- start: splash images, rules, audit status, version -------------------------------
        r.put("v2/dict/ad/image-link-non-detail", q -> s.arr("adImages"));
        r.put("v2/config/queryRules", q -> s.seed.get("rules"));
        r.put("v2/register/app-audit-status", q -> {
            // A version newer than the released one is still in store review.
            int released = Integer.parseInt(s.seed.getAsJsonObject("version").get("versionNum").getAsString());
            return map("auditResult", q.num("auditVersion", 0) <= released ? 1 : 0);
        });
        r.put("v2/config/versionCheck", q -> s.seed.get("version"));

        // ---- sign-in: SMS, login, WeChat, bind, logout -----------------------------------------
        r.put("v2/register/send/smsCode", q -> {
            String phone = q.need("phone");
            String type = empty(q.str("codeType")) ? "1" : q.str("codeType");
            refuseIf("3".equals(type) && s.byPhone(phone) != null, "该手机号已注册");
            refuseIf("5".equals(type) && !phone.equals(q.user().phone), "请输入当前账号绑定的手机号");
            s.sendSms(phone, type);
            return "验证码已发送";
        });
        Route isNewPhone = q -> s.byPhone(q.need("phone")) == null ? 1 : 0;
        r.put("v2/register/queryAccountByPhone", isNewPhone);
        r.put("personal/getAccountInfo", isNewPhone);
        r.put("v2/register/smsCode/register/login", q -> {
            String phone = q.need("phone");
            Acct a = s.byPhone(phone);
            Acct parent = a == null ? inviter(s, q.str("inviteCode")) : null;
            if (a == null && !empty(q.str("inviteCode")) && parent == null) {
                return map("success", "0", "msg", "邀请码不存在");
            }
            if (!s.checkSms(phone, q.need("smsCode"), null)) {
                return map("success", "0", "msg", "验证码错误或已过期");
            }
            boolean isNew = a == null;
            if (isNew) {
                a = signUp(s, phone, parent);
            }
            return loginData(s, a, isNew);
        });
        r.put("v2/register/weChat/info/login", q -> {
            JsonObject wx = s.wechat(q.need("tempLoginAuthCode"));
            Map<String, Object> m = wxProfile(wx);
            Acct a = s.byUnionId(wx.get("unionId").getAsString());
            m.put("register", a == null ? 1 : 0);
            m.put("msg", a == null ? "该微信还未绑定手机号,请先绑定手机号" : "该微信已绑定账号");
            if (a != null && q.userOrNull() == null) {
                m.putAll(map("authToken", s.issueToken(a), "phone", a.phone, "accountId", a.id, "accountCode", a.code));
            }
            return m;
        });
        // WeChat's web API (api.weixin.qq.com), as UMeng's sign-in asks it: the user who answered with this code
        r.put("sns/userinfo", q -> wxProfile(s.wechat(q.need("code"))));
        r.put("v2/register/weChat/bind", q -> {
            Acct[] made = {null};
            Acct a = bindWechatAccount(s, q, q.str("inviteCode"), made);
            return loginData(s, a, made[0] != null);
        });
        r.put("v2/personal/bindDeviceToken", q -> {
            q.user().deviceToken = q.need("deviceToken");
            return "绑定成功";
        });
        r.put("v2/register/logout", q -> {
            q.user();
            s.tokens.remove(q.token);
            return "退出成功";
        });

        // ---- profile ---------------------------------------------------------------------------
        r.put("v2/personal/getAccountInfo", q -> userInfo(q.user()));
        r.put("v2/personal/modify-user", q -> {
            Acct a = q.user();
            String nick = q.str("nickName");
            if (!empty(nick)) {
                refuseIf(nick.length() > 16, "昵称不能超过16个字");
                a.nickName = nick;
            }
            if (!empty(q.str("headImage"))) {
                a.avatarUrl = s.storeUpload(q.str("headImage"), "avatar-" + a.id);
            }
            return "修改成功";
        });
        r.put("v2/personal/verifyOldPhone", q -> {
            Acct a = q.user();
            refuseIf(!a.phone.equals(q.need("oldPhone")), "手机号与当前账号不一致");
            refuseIf(!s.checkSms(a.phone, q.need("smsCode"), "5"), "验证码错误或已过期");
            a.oldPhoneVerified = true;
            return "验证成功";
        });
        r.put("v2/personal/change-mobile", q -> {
            Acct a = q.user();
            String phone = q.need("newPhone");
            refuseIf(!a.oldPhoneVerified, "请先验证原手机号");
            refuseIf(s.byPhone(phone) != null, "该手机号已注册");
            refuseIf(!s.checkSms(phone, q.need("smsCode"), "3"), "验证码错误或已过期");
            a.phone = phone;
            a.oldPhoneVerified = false;
            s.revokeTokens(a);
            return map("accountId", a.id, "accountCode", a.code, "phone", a.phone, "authToken", s.issueToken(a));
        });
        r.put("v2/personal/weChat/bind", q -> {
            Acct a = q.user();
            Acct other = s.byUnionId(q.need("unionId"));
            refuseIf(other != null && other != a, "该微信已绑定其他账号");
            setWechat(a, q);
            return "绑定成功";
        });
        r.put("v2/personal/unBindWeChat", q -> {
            Acct a = q.user();
            refuseIf(a.unionId == null, "当前账号未绑定微信");
            a.unionId = null;
            a.openId = null;
            return "解绑成功";
        });

        // ---- config, dictionaries, lists -------------------------------------------------------
        r.put("v2/agreementInfo/queryAll", q -> s.arr("agreements"));
        r.put("v2/config/getMaintenanceTime", q -> {
            // The call names no right: the window of the seed's right in maintenance is shown to an
            // account whose exchange of that right waits for the window's end (status 0).
            JsonObject m = s.seed.getAsJsonObject("maintenance");
            Acct a = q.userOrNull();
            boolean on = inMaintenance(s, m.get("productCode").getAsString()) && a != null
                    && s.exchanges.stream().anyMatch(x -> x.get("accountId").equals(a.id) && (int) x.get("status") == 0);
            return map("maintenanceTime", on ? 1 : 0, "beginTime", m.get("beginTime").getAsString(), "endTime", m.get("endTime").getAsString());
        });
        r.put("dict/list-by-type", q -> {
            String parent = q.need("parentFlagCode");
            JsonArray items = s.seed.getAsJsonObject("dict").getAsJsonArray(parent);
            List<Object> out = new ArrayList<>();
            for (int i = 0; items != null && i < items.size(); i++) {
                JsonObject o = items.get(i).getAsJsonObject();
                out.add(map("id", i + 1, "flagCode", o.get("flagCode").getAsString(), "description", o.get("description").getAsString(),
                        "parentFlagCode", parent, "deleted", 0, "createTime", "2024-01-01 00:00:00", "updateTime", "2024-01-01 00:00:00"));
            }
            return out;
        });
        r.put("v2/config/getWheelPlanting", q -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> j : s.jumps.subList(Math.max(0, s.jumps.size() - 5), s.jumps.size())) {
                String text = j.get("nickName") + " 插队成功,前进" + j.get("advanceRank") + "名";
                out.add(map("avatarUrl", j.get("avatarUrl"), "infoMessage", text));
            }
            s.arr("wheel").forEach(out::add);
            return out;
        });
        r.put("v2/config/list-head-image", q -> {
            List<Object> out = new ArrayList<>();
            s.accounts.values().stream().filter(a -> !empty(a.avatarUrl)).forEach(a -> out.add(a.avatarUrl));
            s.arr("headImages").forEach(e -> out.add(e.getAsString()));
            return out.subList(Math.max(0, out.size() - 8), out.size());
        });

        // ---- scholarship -----------------------------------------------------------------------
        r.put("v2/scholarship/getHomeRoadSign", q -> {
            Acct a = q.user();
            return a.rank != null ? "3" : pendingRecord(s, a) != null ? "2" : "1";
        });
        r.put("v2/scholarship/curr", q -> {
            // Rounds of roundSeconds follow each other from midnight.
            int len = s.cfg("roundSeconds");
            LocalDateTime now = LocalDateTime.now();
            LocalDateTime start = now.toLocalDate().atStartOfDay().plusSeconds(now.toLocalTime().toSecondOfDay() / len * (long) len);
            return map("currTime", now.format(StubServer.TIME), "startTime", start.format(StubServer.TIME),
                    "endTime", start.plusSeconds(len).format(StubServer.TIME), "moneyNum", s.cfg("roundMoneyFen"), "durationTime", len);
        });
        r.put("v2/scholarship/list-friend-cert", q -> {
            Acct a = q.user();
            Map<String, Object> rec = pendingRecord(s, a);
            List<Object> friends = new ArrayList<>();
            for (Acct f : rec == null ? List.<Acct>of() : s.invitees(a)) {
                friends.add(map("id", String.valueOf(f.id), "createTime", f.createTime, "currUserId", String.valueOf(a.id),
                        "friendUserId", String.valueOf(f.id), "friendWxUnionid", f.unionId, "friendWxAvatarUrl", f.avatarUrl,
                        "friendWxNickName", f.nickName, "invoiceId", String.valueOf(rec.get("id"))));
            }
            return map("certComplete", friends.isEmpty() ? 0 : 1, "money", rec == null ? 0 : fenOf(rec), "friendList", friends);
        });
        r.put("v2/scholarship/share-info", q -> {
            String fun = empty(q.str("funName")) ? "default" : q.str("funName");
            JsonObject all = s.seed.getAsJsonObject("shareInfo");
            JsonObject info = all.getAsJsonObject(all.has(fun) ? fun : "default");
            Acct a = q.userOrNull();
            return map("title", info.get("title").getAsString(), "descInfo", info.get("descInfo").getAsString(),
                    "icon", BASE + "files/img/share-icon.png", "link",
                    BASE + "files/share/" + fun + ".html" + (a == null ? "" : "?inviteCode=" + a.inviteCode));
        });
        r.put("v2/scholarship/cashWithdrawalScholarship", q -> {
            Acct a = q.user();
            long fen = q.fen("scholarshipValue");
            refuseIf(a.rank != null, "您已在提现队列中");
            if (q.num("source", 2) == 2) {
                Map<String, Object> rec = pendingRecord(s, a);
                refuseIf(rec == null, "暂无可提现的奖学金");
                refuseIf(s.invitees(a).isEmpty(), "需要好友认证后才能提现");
                fen = fenOf(rec);
                rec.putAll(map("completeStatus", 1, "completeStatusDesc", "已提现", "completeStatusColor", "#999999"));
            } else {
                s.book(a, 1, -fen, 3, "奖学金提现");
            }
            a.rank = s.cfg("queueAhead") + (int) s.accounts.values().stream().filter(x -> x.rank != null).count() + 1;
            a.queueMoney = fen;
            return "已进入提现队列";
        });
        r.put("v2/scholarship/invoice-add", q -> addRecord(s, q, q.need("invoiceType")));

        // ---- queue / jump the queue ------------------------------------------------------------
        r.put("v2/jumpQueue/getLineUpInfo", q -> {
            Acct a = q.user();
            return map("rank", a.rank == null ? 0 : a.rank, "isVIP", a.vip, "isCanJumpQueue", canJump(s, a),
                    "toDayAlreadyJumpQueue", jumpsToday(a), "isShowJump", a.rank != null, "money", money(a.queueMoney));
        });
        r.put("v2/jumpQueue/getIsCanJumpQueue", q -> {
            Acct a = q.user();
            return map("restJumpQueueTimes", restJumps(s, a), "jumpQueueCount", a.vip ? s.cfg("jumpsPerDay") : 0, "isCanJumpQueue", canJump(s, a),
                    "nickName", a.nickName, "avatarUrl", a.avatarUrl);
        });
        r.put("v2/jumpQueue/addJumpQueueRecord", q -> {
            Acct a = q.user();
            refuseIf(!a.vip, "开通会员后才能插队");
            refuseIf(a.rank == null, "您还未进入提现队列");
            refuseIf(!canJump(s, a), restJumps(s, a) == 0 ? "今日插队次数已用完" : "您已排在第一位");
            int advance = Math.min(a.rank - 1, s.between(s.cfg("jumpRankMin"), s.cfg("jumpRankMax")));
            a.rank -= advance;
            long red = s.between(s.cfg("jumpRedMinFen"), s.cfg("jumpRedMaxFen"));
            s.book(a, 2, red, 4, "插队红包");
            a.jumpsToday++;
            a.jumpsTotal++;
            s.jumps.add(map("nickName", a.nickName, "avatarUrl", a.avatarUrl, "advanceRank", advance, "redMoney", money(red),
                    "createTime", now()));
            return map("payType", a.unionId != null ? 1 : 2, "advanceRank", advance, "rank", a.rank, "redMoney", money(red));
        });
        r.put("v2/jumpQueue/getJumpQueueSuccessInfo", q -> {
            List<Map<String, Object>> out = new ArrayList<>(s.jumps);
            Collections.reverse(out);
            return page(out, 1, 20);
        });
        r.put("v2/config/getJumpQueueConfigInfo", q -> {
            Acct a = q.userOrNull();
            Acct parent = a == null || a.parentId == null ? null : s.accounts.get(a.parentId);
            JsonObject c = s.seed.getAsJsonObject("config");
            return map("payPrice", c.get("vipPayPrice").getAsBigDecimal(), "originalPrice", c.get("vipOriginalPrice").getAsBigDecimal(),
                    "beInvited", parent == null ? 0 : 1, "parentName", parent == null ? "" : parent.nickName,
                    "avatarUrl", parent == null ? "" : parent.avatarUrl);
        });

        // ---- lucky draw ------------------------------------------------------------------------
        r.put("draw/getOrUpdateDrawCount", q -> {
            Acct a = q.user();
            drawsLeft(s, a);
            if ("1".equals(q.str("type"))) {
                a.drawCount++;
            }
            return a.drawCount;
        });
        r.put("draw/goLuckDrawOperation", q -> {
            Acct a = q.user();
            refuseIf(drawsLeft(s, a) <= 0, "今日翻牌次数已用完,分享好友可再得一次");
            a.drawCount--;
            List<JsonElement> prizes = new ArrayList<>();
            s.arr("drawPrizes").forEach(prizes::add);
            Collections.shuffle(prizes, s.random);
            JsonObject won = prizes.get(0).getAsJsonObject();
            int type = won.get("drawType").getAsInt(), value = won.get("drawValue").getAsInt();
            if (type == 2 && a.rank != null) {
                a.rank = Math.max(1, a.rank - value);
            } else if (type != 2) {
                s.book(a, type == 0 ? 2 : 1, value, 10, type == 0 ? "翻牌鼓励金" : "翻牌奖学金");
            }
            List<Object> others = new ArrayList<>();
            for (JsonElement e : prizes.subList(1, 3)) {
                int t = e.getAsJsonObject().get("drawType").getAsInt(), v = e.getAsJsonObject().get("drawValue").getAsInt();
                others.add(map("drawType", t, "drawValue", t == 2 ? v : v / 100));
            }
            Object shown = type == 2 ? BigDecimal.valueOf(value) : money(value);
            return map("dayDrawTimes", a.drawCount, "noSelectionArray", others,
                    "selectionArray", List.of(map("drawType", type, "ranking", a.rank == null ? 0 : a.rank, "drawValue", shown)));
        });

        // ---- video feed and red packets --------------------------------------------------------
        r.put("v2/infoShowStyle/pageInfoStyleShowVideo", q -> {
            List<JsonElement> all = new ArrayList<>();
            s.arr("videos").forEach(all::add);
            return page(all, q.num("pageNum", 1), q.num("pageSize", 20));
        });
        r.put("v2/pay/make-video-red-pack", q -> {
            Acct a = q.userOrNull();
            String device = q.str("deviceToken");
            List<Map<String, Object>> mine = s.redPacks.values().stream()
                    .filter(p -> today().equals(p.get("day")) && owns(p, a, device)).toList();
            boolean vip = a != null && a.vip;
            int power = vip ? 2 : 1;
            long fen = mine.size() >= s.cfg("redPacksPerDay") ? 0
                    : (long) s.between(s.cfg("redPackMinFen"), s.cfg("redPackMaxFen")) * power;
            long earned = mine.stream().filter(p -> (int) p.get("completeStatus") == 1).mapToLong(Endpoints::fenOf).sum();
            int id = s.nextId++;
            s.redPacks.put(id, map("id", id, "accountId", a == null ? null : a.id, "deviceToken", device, "day", today(),
                    "videoId", q.num("videoId", 0), "videoTime", q.num("videoTime", 0), "money", money(fen), "videoRedPackPower", power,
                    "videoRedPackPowerDesc", "x" + power, "redpackType", vip ? 2 : 1, "completeStatus", 0,
                    "createTime", now(), "confirmTime", ""));
            return map("redPack", money(fen), "redPackTotal", money(earned + fen), "redPackPower", power, "redPackBase", (int) (fen / power),
                    "redpackType", vip ? 2 : 1, "friendNum", a == null ? 0 : s.invitees(a).size(), "moneyTransferRecordId", id,
                    "ifVip", vip ? 1 : 0, "currTimes", mine.size() + 1, "msg", fen == 0 ? "今日红包已领完" : "", "redPackStatus", 0);
        });
        r.put("v2/pay/video/watch-confirm", q -> {
            Acct a = q.user();
            Map<String, Object> p = s.redPacks.get(q.num("moneyTransferRecordId", -1));
            refuseIf(p == null || p.get("accountId") != null && !p.get("accountId").equals(a.id), "红包不存在");
            refuseIf((int) p.get("completeStatus") == 1, "红包已领取");
            refuseIf(fenOf(p) == 0, "今日红包已领完");
            int type = (int) p.get("redpackType");
            s.book(a, type == 2 ? 2 : 1, fenOf(p), 5, "看视频红包");
            p.putAll(map("accountId", a.id, "completeStatus", 1, "completeStatusDesc", "已到账", "confirmTime", now()));
            return "领取成功";
        });

        // ---- knowledge list and detail (new API and legacy URLs) -------------------------------
        r.put("api/knowledge/hotKnowledgeList", q -> {
            List<Object> all = new ArrayList<>();
            s.arr("knowledge").forEach(e -> all.add(knowledge(s, e.getAsJsonObject())));
            int size = q.num("pageSize", 20);
            q.extra.put("totalPage", (all.size() + size - 1) / size);
            return page(all, q.num("pageNum", 1), size);
        });
        r.put("api/knowledge/hotKnowledgeDetail", q -> {
            String id = q.need("knowledgeId");
            for (JsonElement e : s.arr("knowledge")) {
                if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                    s.knowledgeViews.merge(id, 1, Integer::sum);
                    return knowledge(s, e.getAsJsonObject());
                }
            }
            throw new Fail(1, "资讯不存在");
        });

        // ---- VIP: products, orders, redemptions -------------------------------------------------
        r.put("v2/third-vip/queryAllThirdVipInfo", q -> {
            Acct a = q.userOrNull();
            boolean canRedeem = a != null && a.vip && a.vipUseableNum > 0;
            List<Object> out = new ArrayList<>();
            for (JsonElement e : s.arr("thirdVip")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                // a right the account has received shows its exchange detail instead of the receive button
                boolean received = a != null && s.exchanges.stream().anyMatch(x -> x.get("accountId").equals(a.id)
                        && o.get("productCode").getAsString().equals(x.get("productCode")));
                o.addProperty("buttonPermissions", "1".equals(q.str("operation")) && !canRedeem && !received ? 1 : 0);
                o.addProperty("showBuyButton", received ? 0 : 1);
                out.add(o);
            }
            return out;
        });
        r.put("v2/third-vip/queryAllShowThirdVipInfo", q -> {
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement e : s.arr("thirdVip")) {
                total = total.add(e.getAsJsonObject().get("originPrice").getAsBigDecimal());
            }
            return map("vipTotalAmount", total, "vipCount", s.arr("thirdVip").size(), "allThirdVipInfoList", s.arr("thirdVip"));
        });
        r.put("v2/vipAccountHave/getAccountHoldThirdVipInfo", q -> {
            Acct a = q.user();
            List<Object> canUse = new ArrayList<>(), needShare = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement e : s.arr("thirdVip")) {
                JsonObject o = e.getAsJsonObject();
                total = total.add(o.get("originPrice").getAsBigDecimal());
                boolean usable = a.vip && a.vipUseableNum > 0 || a.shared.contains(o.get("productCode").getAsString());
                (usable ? canUse : needShare).add(o);
            }
            return map("toSaveAmount", total, "canUseList", canUse, "needShareList", needShare);
        });
        r.put("v2/pay/make-pay-info", q -> {
            Acct a = q.user();
            String payType = q.need("payType");
            refuseIf(!Set.of("ALI_PAY", "WECHAT_PAY").contains(payType), "不支持的支付方式");
            refuseIf(a.vip && !a.cfVip, "您已是会员");
            BigDecimal price = s.seed.getAsJsonObject("config").get("vipPayPrice").getAsBigDecimal();
            String orderNo = "VIP" + System.currentTimeMillis() + a.id;
            s.orders.put(orderNo, map("orderNo", orderNo, "accountId", a.id, "payType", payType, "amount", price,
                    "status", "UNPAID", "createTime", now()));
            String nonce = Long.toHexString(s.random.nextLong());
            // Unlike Alipay's real app-pay order string, which carries biz_content, charset,
            // timestamp, version and a sign with its sign_type, alipayStr here holds only the
            // method, the order number and the amount. The WeChat part's sign is a Java string
            // hash of the order number and nonce, not WeChat Pay's signature over the sorted
            // fields made with the merchant key.
            return map("isOpenWechatOrAliPay", true,
                    "alipayStr", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + orderNo + "&total_amount=" + price,
                    "nonceStr", map("appId", "YOUR_WX_APP_ID", "partnerId", "stub-partner", "prepayId", orderNo, "package", "Sign=WXPay",
                            "packageX", "Sign=WXPay", "nonceStr", nonce, "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                            "sign", Integer.toHexString((orderNo + nonce).hashCode())));
        });
        r.put("v2/third-vip/buy", q -> {
            Acct a = q.user();
            JsonObject p = product(s, q.need("productCode"));
            String number = q.need("accountNumber");
            if (p == null) {
                return map("code", 1, "msg", "商品不存在");
            }
            boolean qq = "QQ".equals(p.get("accountType").getAsString());
            if (!number.matches(qq ? "\\d{5,11}" : "1\\d{10}")) {
                return map("code", 1, "msg", qq ? "请输入正确的QQ号" : "请输入正确的手机号");
            }
            String code = p.get("productCode").getAsString();
            if (!a.shared.remove(code)) {
                if (credits(s, a) <= 0) {
                    return map("code", 1, "msg", "可兑换次数不足");
                }
                if (a.vip) {
                    a.vipUseableNum--;
                } else {
                    a.invitesSpent++;
                }
            }
            s.exchanges.add(map("accountId", a.id, "productCode", code, "imageLink", p.get("imageLink").getAsString(),
                    "goodsName", p.get("goodsName").getAsString(), "subtitle", p.get("subtitle").getAsString(),
                    "accountType", p.get("accountType").getAsString(), "accountNumber", number, "createTime", now(), "costNum", 1,
                    "status", inMaintenance(s, code) ? 0 : 1, "productName", p.get("goodsName").getAsString(),
                    "squareImageLink", p.get("squareImageLink").getAsString()));
            return map("code", 0, "msg", "兑换成功");
        });
        r.put("v2/third-vip/query-buy-result", q -> {
            Acct a = q.user();
            String code = q.need("productCode");
            boolean done = s.exchanges.stream().anyMatch(x -> x.get("accountId").equals(a.id) && code.equals(x.get("productCode")));
            return map("buyResult", done ? "success" : "fail");
        });
        r.put("v2/vipBuyRecord/getByProductCodeAndAccountCode", q -> {
            Acct a = q.user();
            String code = q.str("productCode");
            List<Map<String, Object>> mine = new ArrayList<>(s.exchanges.stream()
                    .filter(x -> x.get("accountId").equals(a.id) && (empty(code) || code.equals(x.get("productCode")))).toList());
            Collections.reverse(mine);
            return page(mine, q.num("pageNum", 1), q.num("pageSize", 20));
        });
        r.put("v2/vipAccountHave/shareGetThirdVip", q -> {
            Acct a = q.user();
            refuseIf(product(s, q.need("productCode")) == null, "商品不存在");
            a.shared.add(q.str("productCode"));
            return "领取成功";
        });

        // ---- VIP sharing and invitations -------------------------------------------------------
        r.put("v2/third-vip-share/query-share-success-data", q -> {
            Acct a = q.user();
            return map("shareNum", s.invitees(a).size(), "consumeNum", credits(s, a));
        });
        r.put("v2/third-vip-share/query-invite-friends", q -> {
            List<Object> out = new ArrayList<>();
            for (Acct f : s.invitees(q.user())) {
                out.add(map("nickName", f.nickName, "phone", f.phone.substring(0, 3) + "****" + f.phone.substring(7),
                        "firstLoginTime", f.createTime, "shareSuccessTime", f.vipTime));
            }
            return out;
        });
        r.put("v2/third-vip-share/query-consume-record", q -> {
            Acct a = q.user();
            List<Object> out = new ArrayList<>();
            s.exchanges.stream().filter(x -> x.get("accountId").equals(a.id)).forEach(x -> out.add(map("productName", x.get("productName"),
                    "accountNumber", x.get("accountNumber"), "squareImageLink", x.get("squareImageLink"),
                    "createTime", x.get("createTime"))));
            return out;
        });
        r.put("v2/third-vip-share/query-vip-share-task", q -> {
            Acct a = q.user();
            boolean cf = "CF_VIP".equals(q.need("taskType"));
            int num = cf ? s.invitees(a).size() : vipInvitees(s, a);
            int target = s.cfg(cf ? "cfVipInvites" : "moneyBackInvites");
            return map("progressBar", Math.min(100.0, num * 100.0 / target), "num", num, "avatarUrl", a.avatarUrl, "nickName", a.nickName);
        });
        r.put("v2/third-vip-share/query-share-list-data", q -> {
            Acct a = q.userOrNull();
            List<Object> out = new ArrayList<>();
            for (JsonElement e : s.arr("shareList")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("shareUrl", BASE + "files/share/vip.html?userStatus=" + q.str("userStatus")
                        + (a == null ? "" : "&inviteCode=" + a.inviteCode) + "&card=" + o.get("shareCode").getAsString());
                out.add(o);
            }
            return out;
        });
        r.put("v2/third-vip-share/refund-money", q -> {
            Acct a = q.user();
            refuseIf(!"YES".equals(a.moneyBackVip), "您没有待返款的会员");
            refuseIf(vipInvitees(s, a) < s.cfg("moneyBackInvites"), "邀请好友开通会员数量不足");
            s.book(a, 2, s.cfg("refundFen"), 6, "会员返款");
            a.moneyBackVip = "BACK_SUCCESS";
            return "返款成功";
        });

        // ---- wallet, bills, withdrawals, transfers ---------------------------------------------
        r.put("billFlow/pageQueryBillFlowInfo", q -> {
            Acct a = q.user();
            String month = empty(q.str("date")) ? today().substring(0, 7) : q.str("date");
            int type = q.num("type", 1);
            List<Map<String, Object>> mine = new ArrayList<>(s.ledger.stream().filter(x -> x.get("accountId").equals(a.id)
                    && (int) x.get("type") == type && ((String) x.get("createTime")).startsWith(month)).toList());
            Collections.reverse(mine);
            return page(mine, q.num("pageNum", 1), q.num("pageSize", 10));
        });
        r.put("v2/redPackRecord/getRedPackOrScholarshipRecord", q -> {
            Acct a = q.user();
            List<Map<String, Object>> mine = new ArrayList<>("2".equals(q.str("queryType"))
                    ? s.redPacks.values().stream().filter(p -> owns(p, a, null) && (int) p.get("completeStatus") == 1).toList()
                    : s.scholarshipRecords.stream().filter(x -> x.get("userId").equals(a.id)).toList());
            Collections.reverse(mine);
            return map("totalAmountMoney", money(mine.stream().mapToLong(Endpoints::fenOf).sum()),
                    "list", page(mine, q.num("pageNum", 1), q.num("pageSize", 10)));
        });
        r.put("v2/config/getPayOperationPower", q -> {
            JsonObject o = s.seed.getAsJsonObject("payPower").deepCopy();
            o.addProperty("jhtBalance", s.cfg("jhtBalance"));
            return o;
        });
        r.put("v2/pay/make-alipay-auth-info", q -> {
            Acct a = q.user();
            // Unlike Alipay's real account-authorization string, which is signed and carries sign
            // and sign_type, payInfo here has no signature and names only the API, the target id
            // and the auth type.
            return map("alipayUserId", a.alipayUserId, "wechatOpenId", a.payOpenId,
                    "payInfo", "apiname=com.alipay.account.auth&app_id=stub&target_id=" + a.code + "&auth_type=AUTHACCOUNT");
        });
        r.put("v2/register/weChat/query-openid", q -> {
            String openId = s.wechat(q.need("tempLoginAuthCode")).get("openId").getAsString();
            Acct a = q.userOrNull();
            if (a != null) {
                a.payOpenId = openId;
            }
            return map("openId", openId);
        });
        r.put("v2/pay/b2c/transfer", q -> {
            Acct a = q.user();
            String payType = q.need("payType");
            boolean ali = "ALI_PAY".equals(payType);
            refuseIf(!ali && !"WECHAT_PAY".equals(payType), "不支持的提现方式");
            JsonObject p = s.seed.getAsJsonObject("payPower");
            long fen = q.fen("money");
            BigDecimal money = money(fen);
            refuseIf(p.get(ali ? "aliPay" : "weChatPay").getAsInt() != 1, "该提现方式暂未开放");
            refuseIf(money.compareTo(p.get(ali ? "aliRangeBegin" : "weChatRangeBegin").getAsBigDecimal()) < 0
                    || money.compareTo(p.get(ali ? "aliRangeEnd" : "weChatRangeEnd").getAsBigDecimal()) > 0, "提现金额超出范围");
            String payee = ali ? q.str("alipayUserId") : q.str("wechatOpenId");
            refuseIf(empty(payee), ali ? "请先授权支付宝" : "请先授权微信");
            s.book(a, 2, -fen, 7, ali ? "提现到支付宝" : "提现到微信");
            if (ali) {
                a.alipayUserId = payee;
            } else {
                a.payOpenId = payee;
            }
            return map();
        });
        r.put("v2/ercsDataTraffic/cashToErcs", q -> {
            s.book(q.user(), 2, -q.fen("money"), 8, "现金转出至教汇通");
            return "转出成功";
        });
        r.put("v2/ercsDataTraffic/migrateScholarshipAmountToErcs", q -> {
            s.book(q.user(), 1, -q.fen("money"), 9, "奖学金转出至教汇通");
            return "转出成功";
        });
        r.put("v2/ercsDataTraffic/checkAccountHaveVIP", q -> {
            if (!q.user().vip) {
                throw new Fail(-2, "您还没有领取教汇通会员");
            }
            return "1";
        });

        // ---- legacy HttpManager URLs (after /scholarshipinvoice/) -------------------------------
        r.put("account/WxLogin", q -> {
            Acct a = s.byUnionId(q.need("unionId"));
            // the app reads the account whatever the status: unbound, it holds the WeChat user only
            return a == null ? map("status", 0, "account", map("unionId", q.str("unionId")))
                    : map("status", 1, "account", legacyAccount(a, s.issueToken(a)));
        });
        r.put("account/WxBinding", q -> {
            Acct a = bindWechatAccount(s, q, q.str("invoiceCode"), new Acct[1]);
            return map("status", 1, "account", legacyAccount(a, s.issueToken(a)));
        });
        r.put("account/authCodeLogin", q -> {
            String phone = q.need("phone");
            Acct a = s.byPhone(phone);
            Acct parent = a == null ? inviter(s, q.str("invoiceCode")) : null;
            refuseIf(!s.checkSms(phone, q.need("smsCode"), null), "验证码错误或已过期");
            a = a != null ? a : signUp(s, phone, parent);
            return map("status", 1, "account", legacyAccount(a, s.issueToken(a)));
        });
        r.put("sms/{phone}/{type}", q -> {
            String[] parts = q.path.split("/");
            s.sendSms(parts[1], parts.length > 2 ? parts[2] : "1");
            return "发送成功";
        });
        r.put("gift-bag/load-index-data", q -> {
            Acct a = q.userOrNull();
            JsonArray missions = s.arr("missions");
            int done = a == null ? 0 : Math.min(a.steps, missions.size());
            JsonObject next = a == null ? missions.get(0).getAsJsonObject() : nextMission(s, a);
            return map("hasCompleteStep", done, "totalCheckpoint", missions.size(), "hasNextMission", next == null ? 0 : 1,
                    "totalMoney", s.cfg("giftBagMoneyFen"), "completeRatio", done * 100 / missions.size(),
                    "nextRatio", Math.min(100, (done + 1) * 100 / missions.size()), "title", "新手礼包",
                    "subtitle", "完成任务领取" + s.cfg("giftBagMoneyFen") / 100 + "元奖学金",
                    "accountGiftBagRecordId", a == null ? 0 : a.id,
                    "nextMission", next);
        });
        r.put("msg/msg", q -> {
            List<Object> out = new ArrayList<>();
            s.arr("messages").forEach(e -> out.add(map("msgContent", e.getAsString())));
            q.extra.put("totalPage", 1);
            return out;
        });
        r.put("account-mission-record/choose-mission", q -> {
            Acct a = q.user();
            JsonObject next = nextMission(s, a);
            refuseIf(next == null || !next.get("missionCode").getAsString().equals(q.need("missionCode")), "任务不可选");
            return next.get("id").getAsInt();
        });
        r.put("account-mission-record/complete", q -> {
            Acct a = q.user();
            JsonObject next = nextMission(s, a);
            refuseIf(next == null || next.get("id").getAsInt() != q.num("accountMissionRecordId", -1), "任务不存在");
            a.steps++;
            return "任务完成";
        });
        r.put("invoice/add", q -> {
            // the old bill screens send the amount as typed, in yuan; they show the answer in yuan
            refuseIf(!q.need("money").matches("\\d+(\\.\\d+)?"), "金额错误");
            q.params.put("money", new BigDecimal(q.str("money")).movePointRight(2).toPlainString());
            addRecord(s, q, "INVOICE");
            return String.valueOf(q.fen("money") / 100);
        });

        // ---- for tests and people: the SMS gateway's outbox -------------------------------------
        r.put("stub/outbox", q -> {
            String phone = q.str("phone");
            return s.outbox.stream().filter(m -> empty(phone) || phone.equals(m.phone())).toList();
        });
    }

    // ---- helpers -------------------------------------------------------------------------------

    static Acct inviter(StubServer s, String inviteCode) {
        return empty(inviteCode) ? null : s.byInviteCode(inviteCode);
    }

    /** A new account with the welcome scholarship. */
    static Acct signUp(StubServer s, String phone, Acct parent) {
        Acct a = s.newAccount(phone, parent);
        s.book(a, 1, s.cfg("welcomeScholarshipFen"), 1, "新用户奖学金");
        return a;
    }

    /** LoginBean / BindWechatBean: a fresh token; scholarshipValue is fen (the app divides it). */
    static Map<String, Object> loginData(StubServer s, Acct a, boolean isNew) {
        return map("success", "1", "msg", "登录成功", "authToken", s.issueToken(a), "phone", a.phone, "accountId", a.id,
                "accountCode", a.code, "isVIP", a.vip, "isShowScholarship", isNew ? 1 : 0,
                "scholarshipValue", isNew ? s.cfg("welcomeScholarshipFen") : 0);
    }

    static Map<String, Object> userInfo(Acct a) {
        return map("isVIP", a.vip, "avatarUrl", a.avatarUrl, "phone", a.phone, "nickName", a.nickName, "isBindWeChat", a.unionId != null,
                "inviteCode", a.inviteCode, "inviteLink", BASE + "files/share/invite.html?inviteCode=" + a.inviteCode,
                "cashAmount", money(a.cash), "scholarshipAmount", money(a.scholarship), "vipInvalidTime", a.vipInvalidTime,
                "vipUseableNum", a.vipUseableNum, "cfVip", a.cfVip ? "YES" : "NO", "moneyBackVip", a.moneyBackVip);
    }

    static Map<String, Object> legacyAccount(Acct a, String token) {
        return map("authToken", token, "accessToken", token, "avatarUrl", a.avatarUrl, "gender", String.valueOf(a.gender), "id", a.id,
                "invoiceCode", a.inviteCode, "nickName", a.nickName, "openId", a.openId, "phone", a.phone, "smsCode", "",
                "unionId", a.unionId, "wxCity", a.wxCity);
    }

    static Map<String, Object> wxProfile(JsonObject wx) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : List.of("unionId", "openId", "nickName", "avatarUrl", "wxCity")) {
            m.put(key, wx.get(key).getAsString());
        }
        m.put("gender", wx.get("gender").getAsInt());
        return m;
    }

    static void setWechat(Acct a, Req q) {
        a.unionId = q.need("unionId");
        a.openId = q.str("openId");
        a.wxCity = q.str("wxCity");
        a.gender = q.num("gender", 0);
        if (empty(a.avatarUrl) && !empty(q.str("avatarUrl"))) {
            a.avatarUrl = q.str("avatarUrl");
        }
    }

    /** Links a WeChat profile to the phone's account (made if new, then made[0] is set). */
    static Acct bindWechatAccount(StubServer s, Req q, String inviteCode, Acct[] made) {
        String phone = q.need("phone");
        String unionId = q.need("unionId");
        Acct a = s.byPhone(phone);
        Acct other = s.byUnionId(unionId);
        refuseIf(other != null && other != a, "该微信已绑定其他手机号");
        refuseIf(a != null && a.unionId != null && !a.unionId.equals(unionId), "该手机号已绑定其他微信");
        Acct parent = a == null ? inviter(s, inviteCode) : null;
        refuseIf(a == null && !empty(inviteCode) && parent == null, "邀请码不存在");
        refuseIf(!s.checkSms(phone, q.need("smsCode"), null), "验证码错误或已过期");
        if (a == null) {
            a = made[0] = signUp(s, phone, parent);
            if (!empty(q.str("nickName"))) {
                a.nickName = q.str("nickName");
            }
        }
        setWechat(a, q);
        return a;
    }

    static Map<String, Object> pendingRecord(StubServer s, Acct a) {
        return s.scholarshipRecords.stream().filter(x -> x.get("userId").equals(a.id) && (int) x.get("completeStatus") == 0)
                .findFirst().orElse(null);
    }

    /** A scholarship application (invoice, training, purchase, study tour); money in fen. */
    static Object addRecord(StubServer s, Req q, String invoiceType) {
        Acct a = q.user();
        refuseIf(!Set.of("TRAIN", "BUY_SUBJECT", "INVOICE", "STUDY_TOUR").contains(invoiceType), "不支持的类型 " + invoiceType);
        refuseIf(pendingRecord(s, a) != null, "您有一笔奖学金申请正在处理中");
        long fen = q.fen("money");
        String image = s.storeUpload(q.str("imageBase64"), "invoice-" + a.id);
        s.scholarshipRecords.add(map("id", s.nextId++, "userId", a.id, "accountCode", a.code, "phone", a.phone, "invoiceCode", a.inviteCode,
                "invoiceType", invoiceType, "money", money(fen), "gradeCode", q.str("gradeCode"), "subjectCode", q.str("subjectCode"),
                "address", q.str("address"), "organName", q.str("organName"), "resourceAddress", q.str("resourceAddress"),
                "imagePath", image, "completeStatus", 0, "authStatus", 0, "completeStatusDesc", "待好友认证",
                "completeStatusColor", "#FF6A00", "reason", "", "createTime", now()));
        return "提交成功";
    }

    static long fenOf(Map<String, Object> m) {
        return ((BigDecimal) m.get("money")).longValue();
    }

    static int jumpsToday(Acct a) {
        if (!today().equals(a.jumpDay)) {
            a.jumpDay = today();
            a.jumpsToday = 0;
        }
        return a.jumpsToday;
    }

    static int restJumps(StubServer s, Acct a) {
        return a.vip ? Math.max(0, s.cfg("jumpsPerDay") - jumpsToday(a)) : 0;
    }

    static boolean canJump(StubServer s, Acct a) {
        return a.rank != null && a.rank > 1 && restJumps(s, a) > 0;
    }

    static int drawsLeft(StubServer s, Acct a) {
        if (!today().equals(a.drawDay)) {
            a.drawDay = today();
            a.drawCount = s.cfg("drawsPerDay");
        }
        return a.drawCount;
    }

    static boolean owns(Map<String, Object> p, Acct a, String device) {
        if (a != null) {
            return Integer.valueOf(a.id).equals(p.get("accountId"));
        }
        return p.get("accountId") == null && device != null && device.equals(p.get("deviceToken"));
    }

    static JsonObject nextMission(StubServer s, Acct a) {
        return a.steps < s.arr("missions").size() ? s.arr("missions").get(a.steps).getAsJsonObject() : null;
    }

    /** Redemptions left: a VIP's allowance; a non-VIP inviter earns one per invited friend, less those spent. */
    static int credits(StubServer s, Acct a) {
        return a.vip ? a.vipUseableNum : s.invitees(a).size() - a.invitesSpent;
    }

    static int vipInvitees(StubServer s, Acct a) {
        return (int) s.invitees(a).stream().filter(f -> f.vip).count();
    }

    /** True while the seed's maintenance window covers now and names this right. */
    static boolean inMaintenance(StubServer s, String code) {
        JsonObject m = s.seed.getAsJsonObject("maintenance");
        String begin = m.get("beginTime").getAsString(), end = m.get("endTime").getAsString();
        String t = LocalTime.now().toString();
        return code.equals(m.get("productCode").getAsString()) && !empty(begin) && !empty(end) && t.compareTo(begin) >= 0 && t.compareTo(end) < 0;
    }

    static JsonObject product(StubServer s, String code) {
        for (JsonElement e : s.arr("thirdVip")) {
            if (code.equals(e.getAsJsonObject().get("productCode").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject knowledge(StubServer s, JsonObject seedItem) {
        JsonObject o = seedItem.deepCopy();
        int views = o.get("previewCount").getAsInt() + s.knowledgeViews.getOrDefault(o.get("id").getAsString(), 0);
        o.addProperty("previewCount", views);
        o.addProperty("previewCountStr", views + "人看过");
        return o;
    }
}
