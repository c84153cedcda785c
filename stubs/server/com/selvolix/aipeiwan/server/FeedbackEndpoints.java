// Stand-in for the backend's feedback and FAQ endpoints (part of the replacement server, see
// ReplacementServer): opinions (feedback, opinionType 1, or reports, 2) with their screenshots are
// kept; the FAQ is the operator-entered list "questions" of seed.json.
package com.selvolix.aipeiwan.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.selvolix.aipeiwan.server.ReplacementServer.ApiException;
import com.selvolix.aipeiwan.server.ReplacementServer.Reply;
import com.selvolix.aipeiwan.server.ReplacementServer.Req;
import com.selvolix.aipeiwan.server.ReplacementServer.Upload;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.selvolix.aipeiwan.server.ReplacementServer.fail;
import static com.selvolix.aipeiwan.server.ReplacementServer.ok;

class FeedbackEndpoints {
    private final ReplacementServer s;
    private int nextOpinionId = 1;

    FeedbackEndpoints(ReplacementServer s) {
        this.s = s;
    }

    void register() {
        s.on("opinion/createOpinion", this::createOpinion);
        s.on("questionAnswer/getQuestionList", this::getQuestionList);
    }

    /** A multipart text part that Retrofit's Gson converter wrote as JSON (a quoted string). */
    private static String text(Req r, String name) {
        String v = r.param(name);
        if (v != null && v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
            v = JsonParser.parseString(v).getAsString();
        }
        return v == null ? "" : v.trim();
    }

    Reply createOpinion(Req r) throws ApiException {
        UserRecord u = r.requireUser();
        String opinionType = text(r, "opinionType");
        if (!"1".equals(opinionType) && !"2".equals(opinionType)) {
            throw fail("反馈类型错误");
        }
        String type = text(r, "type");
        if (type.isEmpty()) {
            throw fail("请选择类型");
        }
        List<String> files = new ArrayList<>();
        for (List<Upload> parts : r.files.values()) {
            for (Upload up : parts) {
                if (up.bytes.length > 0) {
                    files.add(s.storeFile(up));
                }
            }
        }
        JsonObject o = s.obj("opinionId", nextOpinionId++,
                "userId", u.userId,
                "opinionType", opinionType,
                "reportType", text(r, "reportType"),
                "reportId", text(r, "reportId"),
                "type", type,
                "content", text(r, "content"),
                "files", files,
                "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        s.opinions.add(o);
        return ok("提交成功", null);
    }

    /** Answers QuesList {questionAnswerList: [Ques {questionId, question, answer, createDate}]}. */
    Reply getQuestionList(Req r) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement q : s.seedList("questions")) {
            list.add(q);
        }
        return ok("查询成功", s.obj("questionAnswerList", list));
    }
}
