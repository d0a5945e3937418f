/*
 * A stand-in for the app's hospital server, for tests and local runs. It is NOT the real server and
 * knows nothing of it beyond what the app's own code asks for and reads back. It keeps its data in
 * memory, in tables loaded from stubs/seed.json, and every reply is computed from those tables:
 * lists are filtered the way the app's request asks, and uploads are stored and read back by later
 * answers. Each call is a POST form to <url>/<endpoint>; the reply is JSON
 * {"flag":true,"msg":"","data":...} or {"flag":false,"msg":"..."} on a refusal. Login gives a token
 * that every other call must send back as the form field "token".
 *
 * In-process use: StandInServer s = StandInServer.start(0); s.url(); s.rows("HR_NS_INSPECT_NEW"); s.stop();
 * Any path under /page/ answers a small HTML page instead (GET or POST).
 * Alone: java stub.StandInServer [port, default 8089] [seed path, default stubs/seed.json]
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    public static final String DEFAULT_SEED = "stubs/seed.json";

    private static final List<String> ENDPOINTS = Arrays.asList("login", "getversion", "getemployee", "getscheduling",
            "getdepartment", "getqcdata", "getsadata", "GetCheckList", "GetParam", "GetExamData", "GetExamDataQues",
            "GetExamPaperList", "GetExamPaperContent", "GetPatientInfoByXmsyhApp", "GetInfaustEvents",
            "GetQcProblemSummary", "UploadExamResult", "UploadQcData", "UploadSaData", "UploadCheckList");

    /** The app's problem-state filter (utils/DropDownSources: 0 未处理, 1 处理中, 2 已解决, -1 已忽略) against
     *  Ns_Dorrodex.STATUS (1 未处理, 2 已处理, 3 追踪, 4 接收(未处理), 5 不接收). */
    private static final Map<String, List<String>> STATES = new HashMap<>();
    static {
        STATES.put("0", Arrays.asList("1", "4"));
        STATES.put("1", Arrays.asList("3"));
        STATES.put("2", Arrays.asList("2"));
        STATES.put("-1", Arrays.asList("5"));
    }

    private static final Pattern DAY = Pattern.compile("^\\$\\{(today|monday)([+-]\\d+)?\\}(.*)$", Pattern.DOTALL);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;

    private StandInServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on 127.0.0.1 at the port (0 = any free one) with the seed at stubs/seed.json. */
    public static StandInServer start(int port) {
        return start(port, DEFAULT_SEED);
    }

    public static StandInServer start(int port, String seedPath) {
        try {
            StandInServer server = new StandInServer(
                    HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0));
            server.load(seedPath);
            server.http.createContext("/", server::handle);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** The live rows of a table (created empty if unknown): seed tables, uploads, TOKEN and REQUEST (every call). */
    public synchronized List<Map<String, Object>> rows(String table) {
        return table(table);
    }

    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                args.length > 1 ? args[1] : DEFAULT_SEED);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stand-in server (not the real one) at " + server.url());
    }

    // ---------------------------------------------------------------- seed

    private void load(String seedPath) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(seedPath)), StandardCharsets.UTF_8)) {
            Map<String, Object> seed = asMap(value(JsonParser.parseReader(reader)));
            for (Map.Entry<String, Object> entry : seed.entrySet()) {
                if (entry.getValue() instanceof List) {
                    for (Object row : (List<?>) entry.getValue()) {
                        table(entry.getKey()).add(asMap(row));
                    }
                }
            }
        }
        for (Map<String, Object> user : table("PUB_USER")) {
            if (user.containsKey("PASSWORD")) {
                user.put("PASS_HASH", md5(s(user.remove("PASSWORD"))));
            }
        }
    }

    /** JSON to plain Java: objects to LinkedHashMap, arrays to ArrayList, whole numbers to Long, '${today+N}' to dates. */
    private static Object value(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        } else if (e.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                map.put(m.getKey(), value(m.getValue()));
            }
            return map;
        } else if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) {
                list.add(value(item));
            }
            return list;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        } else if (p.isNumber()) {
            BigDecimal d = p.getAsBigDecimal();
            return d.signum() == 0 || d.stripTrailingZeros().scale() <= 0 ? (Object) d.longValue() : (Object) d.doubleValue();
        }
        Matcher m = DAY.matcher(p.getAsString());
        if (!m.matches()) {
            return p.getAsString();
        }
        LocalDate day = "today".equals(m.group(1)) ? LocalDate.now() : LocalDate.now().with(DayOfWeek.MONDAY);
        return day.plusDays(m.group(2) == null ? 0 : Long.parseLong(m.group(2))) + m.group(3);
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            if (path.startsWith("/page/")) { // a plain web page, not the service: for the web page screen, or typed as a server address
                byte[] page = ("<html><body><h1>Stand-in page</h1>" + path + "</body></html>").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(200, page.length);
                exchange.getResponseBody().write(page);
                return;
            }
            Map<String, String> params = form(exchange.getRequestURI().getRawQuery(), true);
            params.putAll(form(body, encoded(exchange.getRequestHeaders().getFirst("Content-Type"), body)));
            Object reply;
            synchronized (this) {
                table("REQUEST").add(row("PATH", name, "PARAMS", params, "TIME", now()));
                try {
                    reply = answer(name, params);
                } catch (RuntimeException e) {
                    reply = refuse("服务器处理失败: " + e);
                }
            }
            int status = 200;
            if (reply == null) {
                status = 404;
                reply = refuse("没有这个接口: " + path);
            }
            byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * Volley sends application/x-www-form-urlencoded; charset=UTF-8 with every value URL-encoded. The uploads
     * (SubmitNetWorkHelper) send plain application/x-www-form-urlencoded with the values raw (JSON as is). A body
     * with nothing but URL-encoding characters reads the same either way.
     */
    private static boolean encoded(String contentType, String body) {
        return (contentType != null && contentType.toLowerCase().contains("charset"))
                || body.matches("[A-Za-z0-9._*%+=&-]*");
    }

    /** Splits on '&' and the first '='; decodes only an encoded body. */
    private static Map<String, String> form(String body, boolean decode) {
        Map<String, String> map = new LinkedHashMap<>();
        if (body == null || body.isEmpty()) {
            return map;
        }
        for (String part : body.split("&")) {
            if (part.isEmpty()) {
                continue;
            }
            int i = part.indexOf('=');
            String key = i < 0 ? part : part.substring(0, i);
            String val = i < 0 ? "" : part.substring(i + 1);
            if (decode) {
                try {
                    key = URLDecoder.decode(key, "UTF-8");
                    val = URLDecoder.decode(val, "UTF-8");
                } catch (IOException | IllegalArgumentException e) {
                    // not encoded after all: keep it raw
                }
            }
            map.put(key, val);
        }
        return map;
    }

    // ---------------------------------------------------------------- endpoints

    private Object answer(String name, Map<String, String> p) {
        if (!ENDPOINTS.contains(name)) {
            return null;
        }
        if ("login".equals(name)) {
            return login(p);
        }
        Map<String, Object> token = first("TOKEN", "TOKEN", p.get("token"));
        Map<String, Object> user = token == null || empty(p.get("token")) ? null : first("PUB_USER", "USER_ID", s(token.get("USER_ID")));
        if (user == null) {
            return refuse("登录已失效,请重新登录!");
        }
        switch (name) {
            case "getversion":
                return ok(sorted(table("HR_NS_APP_VERSION"), "VERCODE", true));
            case "getemployee":
                return table("PUB_EMPLOYEE"); // read by the app as a bare array
            case "getscheduling":
                return scheduling(or(p.get("empid"), s(user.get("EMP_ID"))));
            case "getdepartment":
                return ok(table("PUB_DEPARTMENT_NURSE"));
            case "getqcdata":
                return ok(row("qc_type", table("HR_NS_CHECKTYPE"), "qc_standard", table("HR_NS_CHECKSTANDARD"),
                        "qc_code", table("HR_NS_CHECKCODE"), "qc_dept", table("HR_NS_DEPARTMENT"),
                        // the app replaces only the round-period dictionary (DICT_ID 019023) with these
                        "qc_dict", where("PUB_DICTIONARY_ITEM", r -> "019023".equals(s(r.get("DICT_ID")))),
                        "qc_spec", table("HR_NS_CODE_CONTENT"), "qc_spec_item", table("HR_NS_CODE_DEDUCTION_ITEM"),
                        "qc_deducting_reasons", table("HR_NS_CODE_PENALTYREASON")));
            case "getsadata":
                return ok(row("sa_type", table("HR_SATTYPE"), "sa_code", table("HR_RENRILIA"),
                        "sa_dept", table("HR_SATDEPT"), "sa_item", table("HR_SATCODEITEM")));
            case "GetCheckList":
                return ok(row("data_checklist_stan", table("NS_QC_QCSTANDARD"), "data_checklist_indx", table("NS_QC_QCCODE")));
            case "GetParam":
                return ok(table("HR_NS_APP_PARAM"));
            case "GetExamData":
                return examData();
            case "GetExamDataQues":
                if (empty(p.get("BANKID"))) {
                    return refuse("请选择题库!");
                }
                return ok(row("data_question_item", bankQuestions(p.get("BANKID"))));
            case "GetExamPaperList":
                return ok(row("data_exam_paper", page(papers(or(p.get("userid"), s(user.get("USER_ID")))), p)));
            case "GetExamPaperContent":
                return paperContent(p.get("exp_id"));
            case "GetPatientInfoByXmsyhApp":
                return patient(p.get("patient_code"));
            case "GetInfaustEvents":
                return infaustEvents(p);
            case "GetQcProblemSummary":
                return problems(p);
            case "UploadExamResult":
                return upload(user, p, "EXAM_PRIMARY", "HR_EXAM_RESULT", new String[]{"RES_ID", "EMP_ID"},
                        "EXAM_ANSWER", "HR_EXAM_DETAIL", new String[]{"RES_ID", "QUES_ID"});
            case "UploadQcData":
                return uploadQc(user, p);
            case "UploadSaData":
                return upload(user, p, "satisfaction_detail", "HR_SATISFACTION_DETAIL", new String[]{"TABLE_CODE", "ITEM_CODE"},
                        null, null, null);
            case "UploadCheckList":
                return upload(user, p, "NS_QC_QCRESULT", "NS_QC_QCRESULT", new String[]{"RESULT_ID"},
                        "NS_QC_QCDETAIL", "NS_QC_QCDETAIL", new String[]{"RESULT_ID"});
            default:
                return null;
        }
    }

    private Object login(Map<String, String> p) {
        Map<String, Object> user = first("PUB_USER", "USER_CODE", p.get("USER_CODE"));
        if (user == null || empty(p.get("USER_PASSWORD")) || !s(user.get("PASS_HASH")).equalsIgnoreCase(p.get("USER_PASSWORD"))) {
            return refuse("用户名或密码错误!");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        table("TOKEN").add(row("TOKEN", token, "USER_ID", user.get("USER_ID"), "LOGIN_TIME", now(),
                "MACHINE_CODE", p.get("MACHINE_CODE"), "MODEL", p.get("MODEL"), "MAC_CODE", p.get("MAC_CODE")));
        List<String> ids = Arrays.asList(s(user.get("MENU_IDS")).split(","));
        List<Map<String, Object>> menu = new ArrayList<>();
        for (Map<String, Object> m : sorted(where("MENU", r -> ids.contains(s(r.get("ID")))), "ORDER_NUM", false)) {
            menu.add(pick(m, "ID", "NAME", "PARAM"));
        }
        Map<String, Object> reply = ok(pick(user, "USER_ID", "EMP_ID", "USER_CODE", "USER_NAME", "PASS_HASH", "HOSPITAL_NAME"));
        reply.put("token", token);
        reply.put("menu", menu);
        return reply;
    }

    /** The groups the employee works in, everyone in them, and their shifts. */
    private Object scheduling(String empId) {
        Set<String> groups = values(where("HR_SCHEDULING_PEOPLE", r -> empId.equals(s(r.get("EMP_ID")))), "GROUP_ID");
        List<Map<String, Object>> people = where("HR_SCHEDULING_PEOPLE", r -> groups.contains(s(r.get("GROUP_ID"))));
        Set<String> emps = values(people, "EMP_ID");
        emps.add(empId);
        return ok(row("scd_records", where("HR_SCHEDULING", r -> emps.contains(s(r.get("EMP_ID")))),
                "people", people,
                "group", where("HR_SCHEDULING_GROUP", r -> groups.contains(s(r.get("GROUP_ID"))))));
    }

    private Object examData() {
        List<Map<String, Object>> banks = new ArrayList<>();
        for (Map<String, Object> bank : table("HR_EXAM_QUEBANK")) {
            Map<String, Object> b = new LinkedHashMap<>(bank);
            b.put("QUECOUNT", (long) bankQuestions(s(bank.get("BANKID"))).size());
            banks.add(b);
        }
        return ok(row("data_quesbank_type", sorted(banks, "ORDER_NUM", false), "data_question_type", table("HR_EXAM_QUETYPE"),
                "data_question_item", table("HR_EXAM_QUESTIONS")));
    }

    /** The questions of a bank and of its direct sub-banks (what the app deletes before it stores them). */
    private List<Map<String, Object>> bankQuestions(String bankId) {
        Set<String> banks = new HashSet<>();
        banks.add(bankId.toUpperCase());
        for (Map<String, Object> b : where("HR_EXAM_QUEBANK", r -> bankId.equalsIgnoreCase(s(r.get("PARENT_ID"))))) {
            banks.add(s(b.get("BANKID")).toUpperCase());
        }
        return sorted(where("HR_EXAM_QUESTIONS", r -> banks.contains(s(r.get("BANKID")).toUpperCase())), "ORDER_NUM", false);
    }

    /** Papers open now (STATUS 1, within START_TIME..END_TIME) that the user has not handed in yet. */
    private List<Map<String, Object>> papers(String userId) {
        String now = now();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> paper : table("HR_EXAM_PAPER")) {
            String id = s(paper.get("EXP_ID"));
            boolean open = "1".equals(s(paper.get("STATUS")))
                    && s(paper.get("START_TIME")).compareTo(now) <= 0
                    && (empty(s(paper.get("END_TIME"))) || s(paper.get("END_TIME")).compareTo(now) >= 0);
            boolean done = !where("HR_EXAM_RESULT", r -> id.equals(s(r.get("EXP_ID"))) && userId.equals(s(r.get("EMP_ID")))).isEmpty();
            if (open && !done) {
                Map<String, Object> copy = new LinkedHashMap<>(paper);
                double total = 0;
                for (Map<String, Object> d : where("HR_EXAM_PAPERDETAIL", r -> id.equals(s(r.get("EXP_ID"))))) {
                    total += num(d.get("ACTUAL_SCORE"));
                }
                copy.put("SCORE_COUNT", total);
                list.add(copy);
            }
        }
        return sorted(list, "START_TIME", true);
    }

    private Object paperContent(String expId) {
        if (first("HR_EXAM_PAPER", "EXP_ID", expId) == null) {
            return refuse("试卷不存在!");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> d : where("HR_EXAM_PAPERDETAIL", r -> expId.equals(s(r.get("EXP_ID"))))) {
            Map<String, Object> q = first("HR_EXAM_QUESTIONS", "QUES_ID", s(d.get("QUES_ID")));
            if (q != null) {
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : Arrays.asList("QUES_ID", "TITLE", "TYPEID", "OPTION1", "OPTION2", "OPTION3", "OPTION4",
                        "OPTION5", "OPTION6", "OPTION7", "OPTION8", "OPTION9", "OPTION10", "ANSWER")) {
                    if (q.get(key) != null) {
                        item.put(key, q.get(key));
                    }
                }
                item.put("ACTUAL_SCORE", d.get("ACTUAL_SCORE"));
                list.add(item);
            }
        }
        return ok(row("data_exam_paper", list));
    }

    private Object patient(String code) {
        String c = code == null ? "" : code.trim();
        Map<String, Object> patient = null;
        for (Map<String, Object> r : table("PATIENT")) {
            if (c.equalsIgnoreCase(s(r.get("patient_code")))) {
                patient = r;
            }
        }
        if (patient == null) {
            return refuse("未找到该患者: " + c);
        }
        Map<String, Object> nurse = first("PUB_EMPLOYEE", "EMP_ID", s(patient.get("NURSE_ID")));
        return ok(row("patient_code", patient.get("patient_code"), "patient_name", patient.get("patient_name"),
                "nurse_name", nurse == null ? "" : nurse.get("EMP_NAME")));
    }

    /** Filters: ks ward name, zyh inpatient number (parts match), fssj_begin/fssj_end day of START_TIME, sjlx type code. */
    private Object infaustEvents(Map<String, String> p) {
        String ks = or(p.get("ks"), ""), zyh = or(p.get("zyh"), "");
        List<Map<String, Object>> events = where("NS_QC_BADEVENT", r ->
                (s(r.get("SPECIFIC_WARDNAME")).contains(ks) || s(r.get("DEPARTMENT")).contains(ks))
                        && s(r.get("HOSP_NUM")).toUpperCase().contains(zyh.toUpperCase())
                        && inDays(r.get("START_TIME"), p.get("fssj_begin"), p.get("fssj_end"))
                        && matches(p.get("sjlx"), r.get("ADVEVAENT_NAME")));
        return ok(row("iedata", sorted(events, "START_TIME", true), "ietype", table("NS_QC_EVENTTYPE")));
    }

    /** Filters: LYLX source type, KSID ward, LXID type, BZID standard, JBID level, ZT state, JCSJ_START/END day, CZWT text. */
    private Object problems(Map<String, String> p) {
        String zt = p.get("ZT"), czwt = or(p.get("CZWT"), "");
        List<Map<String, Object>> list = where("NS_DORRODEX", r ->
                matches(p.get("LYLX"), r.get("SOURCE_TYPE")) && matches(p.get("KSID"), r.get("DEPT_ID"))
                        && matches(p.get("LXID"), r.get("TYPE_ID")) && matches(p.get("BZID"), r.get("STANDARD_ID"))
                        && matches(p.get("JBID"), r.get("LEVAL_ID"))
                        && (empty(zt) || (STATES.containsKey(zt) ? STATES.get(zt).contains(s(r.get("STATUS"))) : zt.equals(s(r.get("STATUS")))))
                        && inDays(r.get("OCCUR_DATE"), p.get("JCSJ_START"), p.get("JCSJ_END"))
                        && s(r.get("PROBLEM")).contains(czwt));
        return ok(sorted(list, "OCCUR_DATE", true));
    }

    /** Stores one or two JSON arrays sent by an upload, replacing rows with the same keys. */
    private Object upload(Map<String, Object> user, Map<String, String> p, String field, String table, String[] keys,
                          String field2, String table2, String[] keys2) {
        List<Map<String, Object>> rows = array(p.get(field));
        List<Map<String, Object>> rows2 = field2 == null ? null : array(p.get(field2));
        if (rows == null || (field2 != null && rows2 == null)) {
            return refuse("数据格式错误!");
        }
        if (rows.isEmpty()) {
            return refuse("没有要上传的数据!");
        }
        store(user, table, rows, keys);
        if (rows2 != null) {
            store(user, table2, rows2, keys2);
        }
        return ok((long) rows.size());
    }

    /** Checks, night rounds and procedure assessments; every deducted or annotated item becomes a quality problem. */
    private Object uploadQc(Map<String, Object> user, Map<String, String> p) {
        List<Map<String, Object>> heads = array(p.get("inspect_primary"));
        List<Map<String, Object>> details = array(p.get("inspect_detail"));
        List<Map<String, Object>> points = array(p.get("inspect_pointdet"));
        if (heads == null || details == null || points == null) {
            return refuse("数据格式错误!");
        }
        if (heads.isEmpty()) {
            return refuse("没有要上传的数据!");
        }
        for (Map<String, Object> head : heads) {
            head.put("MENU_ID", p.get("menuid"));
        }
        store(user, "HR_NS_INSPECT_NEW", heads, "RESULT_ID");
        store(user, "HR_NS_INSPECTDETAIL_NEW", details, "RESULT_ID", "CODE_ID");
        store(user, "HR_NS_INSPECTNEW_POINTDET", points, "RESULT_ID", "CODE_ID", "ITEM_ID", "CONTENT_ID");
        for (Map<String, Object> head : heads) {
            String resultId = s(head.get("RESULT_ID"));
            table("NS_DORRODEX").removeIf(r -> resultId.equals(s(r.get("SOURCE_ID"))));
            Map<String, Object> standard = first("HR_NS_CHECKSTANDARD", "STANDARD_ID", s(head.get("STANDARD_ID")));
            for (Map<String, Object> d : details) {
                String reason = s(d.get("RESION"));
                if (!resultId.equals(s(d.get("RESULT_ID"))) || (num(d.get("MAX_SCORE")) - num(d.get("SCORE")) <= 0 && reason.isEmpty())) {
                    continue;
                }
                table("NS_DORRODEX").add(row("PROBLEM_ID", resultId + "-" + s(d.get("CODE_ID")),
                        "PROBLEM", reason.isEmpty() ? s(d.get("CODE_NAME")) : reason,
                        "OCCUR_DATE", or(s(head.get("CHECK_DATE")), or(s(head.get("INPUT_DATE")), now())),
                        "CREATE_TIME", now(), "CREATOR", head.get("INPUT_USER_ID"), "CREATOR_NAME", head.get("INPUT_USER_NAME"),
                        "SOURCE_ID", resultId, "SOURCE_TYPE", 1L, "STATUS", 1L,
                        "CODE_ID", d.get("CODE_ID"), "CODE_NAME", d.get("CODE_NAME"),
                        "TYPE_ID", head.get("TYPE_ID"), "STANDARD_ID", head.get("STANDARD_ID"),
                        "STANDARD_NAME", standard == null ? "" : standard.get("STANDARD_NAME"),
                        "CHECKER_ID", head.get("CHECKER_ID"), "CHECKER_NAME", head.get("CHECKER_NAME"),
                        "DEPT_ID", head.get("DEPT_ID"), "DEPT_NAME", head.get("DEPT_NAME"),
                        "POINT_RECORD", s(d.get("ID")), "LEVAL_ID", head.get("LEVEL_ID")));
            }
        }
        return ok((long) heads.size());
    }

    // ---------------------------------------------------------------- table helpers

    private List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : table(table)) {
            if (test.test(r)) {
                list.add(r);
            }
        }
        return list;
    }

    private Map<String, Object> first(String table, String field, String value) {
        for (Map<String, Object> r : table(table)) {
            if (value != null && value.equals(s(r.get(field)))) {
                return r;
            }
        }
        return null;
    }

    /** Adds rows, first removing stored rows with the same key values, and stamps who sent them and when. */
    private void store(Map<String, Object> user, String table, List<Map<String, Object>> rows, String... keys) {
        for (Map<String, Object> r : rows) {
            table(table).removeIf(old -> {
                for (String k : keys) {
                    if (!s(old.get(k)).equals(s(r.get(k)))) {
                        return false;
                    }
                }
                return true;
            });
            r.put("UPLOAD_USER_ID", user.get("USER_ID"));
            r.put("UPLOAD_TIME", now());
            table(table).add(r);
        }
    }

    /** A JSON array of objects sent as a form value; null when it is not one. */
    private static List<Map<String, Object>> array(String json) {
        if (empty(json)) {
            return new ArrayList<>();
        }
        try {
            Object v = value(JsonParser.parseString(json));
            if (!(v instanceof List)) {
                return null;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object o : (List<?>) v) {
                if (!(o instanceof Map)) {
                    return null;
                }
                list.add(asMap(o));
            }
            return list;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static List<Map<String, Object>> sorted(List<Map<String, Object>> rows, String field, boolean desc) {
        List<Map<String, Object>> list = new ArrayList<>(rows);
        list.sort((a, b) -> {
            Object x = a.get(field), y = b.get(field);
            int c = x instanceof Number && y instanceof Number
                    ? Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue()) : s(x).compareTo(s(y));
            return desc ? -c : c;
        });
        return list;
    }

    /** PagingHelper's pagesize/pageindex (1-based); pagesize -1 or absent means everything. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, Map<String, String> p) {
        int size = p.get("pagesize") == null ? -1 : Integer.parseInt(p.get("pagesize"));
        int index = p.get("pageindex") == null ? 1 : Integer.parseInt(p.get("pageindex"));
        if (size <= 0) {
            return rows;
        }
        int from = Math.min(rows.size(), Math.max(0, (index - 1) * size));
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static Set<String> values(List<Map<String, Object>> rows, String field) {
        Set<String> set = new HashSet<>();
        for (Map<String, Object> r : rows) {
            set.add(s(r.get(field)));
        }
        return set;
    }

    private static Map<String, Object> pick(Map<String, Object> r, String... fields) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String f : fields) {
            map.put(f, r.get(f) == null ? "" : r.get(f));
        }
        return map;
    }

    private static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> ok(Object data) {
        return row("flag", true, "msg", "", "data", data);
    }

    private static Map<String, Object> refuse(String msg) {
        return row("flag", false, "msg", msg);
    }

    /** An empty filter matches everything; otherwise the field must equal it (case aside). */
    private static boolean matches(String filter, Object field) {
        return empty(filter) || filter.equalsIgnoreCase(s(field));
    }

    /** The day (yyyy-MM-dd) of a date text lies within [from, to]; empty bounds are open. */
    private static boolean inDays(Object date, String from, String to) {
        String day = s(date).length() >= 10 ? s(date).substring(0, 10) : s(date);
        return (empty(from) || day.compareTo(from) >= 0) && (empty(to) || day.compareTo(to) <= 0);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<String, Object>();
    }

    private static String s(Object o) {
        return o == null ? "" : o.toString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String or(String s, String other) {
        return empty(s) ? other : s;
    }

    private static double num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        try {
            return Double.parseDouble(s(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
