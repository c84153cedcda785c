// Stand-in for the backend's daily sign-in endpoints (part of the replacement server, see
// ReplacementServer): one sign-in per user and day; days signed in a row count up while no day is
// missed. The award table (seed "signAwards": count, award) repeats after its last day; a sign-in
// earns that day's award as experience.
package com.selvolix.aipeiwan.server;

import com.google.gson.JsonArray;

import com.selvolix.aipeiwan.server.ReplacementServer.ApiException;
import com.selvolix.aipeiwan.server.ReplacementServer.Reply;
import com.selvolix.aipeiwan.server.ReplacementServer.Req;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import static com.selvolix.aipeiwan.server.ReplacementServer.fail;
import static com.selvolix.aipeiwan.server.ReplacementServer.ok;

class SignEndpoints {

    /** A user's sign-in run. */
    static final class Run {
        LocalDate last;
        int continuous;
        int accumulative;
    }

    private final ReplacementServer s;
    private final Map<Integer, Run> runs = new HashMap<>();

    SignEndpoints(ReplacementServer s) {
        this.s = s;
    }

    void register() {
        s.on("user/sign/getSignSeries", this::getSignSeries);
        s.on("user/sign/getSignAward", this::getSignAward);
        s.on("user/sign/createSign", this::createSign);
    }

    /** Days in a row that still count today: the run stands while its last day is today or yesterday. */
    private int standing(Run run) {
        if (run == null || run.last == null || run.last.isBefore(LocalDate.now().minusDays(1))) {
            return 0;
        }
        return run.continuous;
    }

    /** Answers SignSeries {sign: {continuous, accumulative, signDate}}, the run as a day of the award table; no sign without a standing run. */
    Reply getSignSeries(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        Run run = runs.get(u.userId);
        int days = standing(run);
        if (days == 0) {
            return ok("查询成功", s.obj("sign", null));
        }
        int n = Math.max(1, s.seedList("signAwards").size());
        return ok("查询成功", s.obj("sign", s.obj("continuous", (days - 1) % n + 1,
                "accumulative", run.accumulative, "signDate", run.last.toString())));
    }

    /** Answers SignAward {signAward, SignAwards: [{count, award}]} from the seed. */
    Reply getSignAward(Req r) throws ApiException {
        r.requireUser();
        return ok("查询成功", s.obj("signAward", s.seed.get("signAward").getAsString(),
                "SignAwards", s.seedList("signAwards")));
    }

    /** Signs the user in for today and answers CreateSign {accumulative, continuous, experience}. */
    Reply createSign(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        LocalDate today = LocalDate.now();
        Run run = runs.computeIfAbsent(u.userId, k -> new Run());
        if (today.equals(run.last)) {
            throw fail("今天已经签到过了");
        }
        run.continuous = standing(run) + 1;
        run.accumulative++;
        run.last = today;
        JsonArray awards = s.seedList("signAwards");
        int experience = awards.size() == 0 ? 0
                : awards.get((run.continuous - 1) % awards.size()).getAsJsonObject().get("award").getAsInt();
        u.vipExperience += experience;
        return ok("签到成功", s.obj("accumulative", run.accumulative, "continuous", run.continuous,
                "experience", experience));
    }
}
