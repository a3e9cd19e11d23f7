/*
 * Replacement for the app's HTTP API server (see ApiServer): the data it keeps and the rules it
 * answers by. Every reply is computed from what the app sent before.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class ApiStore {
    /** A reply: the app reads code, msg and data from it. */
    public static class Reply {
        public final int code;
        public final String msg;
        public final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    static Reply ok(Object data) {
        return new Reply(200, "ok", data);
    }

    static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }

    static final int PAGE_SIZE = 20;
    static final int MAX_CLASSES = 3;

    static class User {
        int id;
        String username;
        String name = "";
        int sex;
        String photo;
        String add_time;
        int gold;
    }

    static class Box {
        String ap_name, ap_pwd, grade_id, box_ip, box_port, mac;
        int box_id;
    }

    static class KinderClass {
        int id;
        String name;
        String school;
        Box box = new Box();
        final List<Integer> teachers = new ArrayList<>();
    }

    static class Student {
        int id, classId, sex;
        String name, photo, birthday = "";
        final List<Parent> parents = new ArrayList<>();
    }

    static class Parent {
        int id, sex, type;
        String name, photo, iphone;
    }

    static class Notice {
        int id, class_id, teacher_id;
        long add_time;
        String content;
    }

    static class Post {
        int id, classId, teacherId;
        long addTime;
        String des;
        List<String> tags, urls;
    }

    static class PointRecord {
        int gold, type;
        int amount;
        long time;
    }

    /** Where the server writes its log, SMS codes included. */
    public java.util.function.Consumer<String> log = System.out::println;

    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Integer, KinderClass> classes = new LinkedHashMap<>();
    private final Map<Integer, Student> students = new LinkedHashMap<>();
    private final Map<Integer, Notice> notices = new LinkedHashMap<>();
    private final Map<Integer, Post> posts = new LinkedHashMap<>();
    private final Map<Integer, List<PointRecord>> points = new HashMap<>();
    /** Homework of each class and day ("classid/date"), kept from its first reading. */
    private final Map<String, Map<String, Object>> homework = new HashMap<>();
    /** The class days whose homework was sent. */
    private final Set<String> workSent = new HashSet<>();
    private final Set<String> classesTaught = new HashSet<>();
    private final Map<String, Integer> boxIds = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1;

    /** Newest app version and whether it must be installed (settings of this server). */
    public String latestVersion = "1.0.0";
    public boolean forceUpdate = false;
    /** The package the update check offers: the app's own, the build's signed resource package. */
    public java.io.File packageFile = new java.io.File("target/robolectric/teacher.apk");
    /** Largest picture the server takes, avatar or photo, in bytes. */
    public int uploadLimit = 2 << 20;
    String baseUrl = "http://127.0.0.1:8080/";
    final String uploadSecret = UUID.randomUUID().toString();
    final String uploadAccessKey = "teacher-local";

    /** Homework the server hands out, one a day in turn: picture, then the four sections. */
    private static final String[][] HOMEWORK = {
            {"Colours around us", "colours, looking", "Class", "Name the colours of the fruit on the table.", "At home", "Find three red things at home."},
            {"Counting to ten", "numbers, counting", "Class", "Count the blocks together, one by one.", "At home", "Count the stairs with your child."},
            {"Big and small", "size, comparing", "Class", "Sort the toys from small to big.", "At home", "Compare the shoes of the family."},
    };

    private int id() {
        return nextId++;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    synchronized User userOf(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    private User userByPhone(String phone) {
        for (User user : users.values()) if (user.username.equals(phone)) return user;
        return null;
    }

    private Map<String, Object> userInfo(User user, String token) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", user.id);
        info.put("name", user.name);
        info.put("username", user.username);
        info.put("sex", user.sex);
        info.put("add_time", user.add_time);
        info.put("photo", user.photo);
        info.put("token", token);
        info.put("gold", user.gold);
        return info;
    }

    private String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    // ---- accounts

    /** type "" asks for a login code, "1" for a registration code. The code goes to the log. */
    synchronized Reply regcode(String phone, String type) {
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) return fail(400, "Not a mobile number");
        boolean registering = "1".equals(type);
        if (registering && userByPhone(phone) != null) return fail(400, "This number is registered already");
        if (!registering && userByPhone(phone) == null) return fail(404, "This number is not registered");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(type + ":" + phone, code);
        log.accept("[api] SMS code for " + phone + ": " + code);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("code", new ArrayList<String>());
        return ok(data);
    }

    private boolean takeCode(String type, String phone, String code) {
        String key = type + ":" + phone;
        if (code == null || !code.equals(smsCodes.get(key))) return false;
        smsCodes.remove(key);
        return true;
    }

    synchronized Reply register(String phone, String code) {
        if (userByPhone(phone) != null) return fail(400, "This number is registered already");
        if (!takeCode("1", phone, code)) return fail(400, "Wrong code");
        User user = new User();
        user.id = id();
        user.username = phone;
        user.add_time = String.valueOf(now());
        users.put(user.id, user);
        return ok(userInfo(user, newToken(user)));
    }

    synchronized Reply login(String phone, String code) {
        User user = userByPhone(phone);
        if (user == null) return fail(404, "This number is not registered");
        if (!takeCode("", phone, code)) return fail(400, "Wrong code");
        return ok(userInfo(user, newToken(user)));
    }

    synchronized Reply loginToken(String token) {
        User user = userOf(token);
        return user == null ? fail(401, "Please log in again") : ok(userInfo(user, token));
    }

    synchronized Reply logout(String token) {
        tokens.remove(token);
        return ok(null);
    }

    synchronized Reply saveInfo(User user, String token, String name, String sex, String file) {
        if (name != null) user.name = name;
        if (sex != null) user.sex = Integer.parseInt(sex);
        if (file != null) user.photo = file;
        return ok(userInfo(user, token));
    }

    synchronized Reply uploadAvatar(byte[] picture) {
        if (picture.length > uploadLimit) return fail(400, "The picture is too large");
        String path = "avatar/" + UUID.randomUUID() + ".jpg";
        files.put(path, picture);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("file", path);
        return ok(data);
    }

    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    synchronized void putFile(String path, byte[] content) {
        files.put(path, content);
    }

    // ---- classes

    private Map<String, Object> classInfo(KinderClass k) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", k.id);
        info.put("class_id", k.id);
        info.put("class_name", k.name);
        info.put("school_id", k.school.hashCode() & 0xffff);
        info.put("school_name", k.school);
        info.put("student_count", students.values().stream().filter(s -> s.classId == k.id).count());
        info.put("teacher_count", k.teachers.size());
        info.put("box_info", k.box);
        info.put("grade_id", k.box.grade_id);
        return info;
    }

    synchronized Reply classes(User user) {
        List<Object> list = classes.values().stream().filter(k -> k.teachers.contains(user.id))
                .map(this::classInfo).collect(Collectors.toList());
        return list.isEmpty() ? fail(404, "No class yet") : ok(list);
    }

    private KinderClass memberClass(User user, String classId) {
        KinderClass k = classId == null ? null : classes.get(Integer.parseInt(classId));
        return k != null && k.teachers.contains(user.id) ? k : null;
    }

    synchronized Reply createClass(User user, String school, String name) {
        if (school == null || school.isEmpty() || name == null || name.isEmpty()) return fail(400, "School and class names are needed");
        long mine = classes.values().stream().filter(k -> k.teachers.contains(user.id)).count();
        if (mine >= MAX_CLASSES) return fail(400, "A teacher can have " + MAX_CLASSES + " classes at most");
        KinderClass k = new KinderClass();
        k.id = id();
        k.name = name;
        k.school = school;
        k.teachers.add(user.id);
        classes.put(k.id, k);
        return ok(classInfo(k));
    }

    synchronized Reply updateClass(User user, String classId, String school, String name) {
        KinderClass k = memberClass(user, classId);
        if (k == null) return fail(404, "No such class");
        if (name != null) k.name = name;
        if (school != null) k.school = school;
        return ok(classInfo(k));
    }

    synchronized Reply joinClass(User user, String classId) {
        KinderClass k = classId == null ? null : classes.get(Integer.parseInt(classId));
        if (k == null) return fail(404, "No such class");
        if (k.teachers.contains(user.id)) return fail(400, "You are in this class already");
        k.teachers.add(user.id);
        return ok(null);
    }

    synchronized Reply quitClass(User user, String classId) {
        KinderClass k = memberClass(user, classId);
        if (k == null) return fail(404, "You are not in this class");
        k.teachers.remove(Integer.valueOf(user.id));
        return ok(null);
    }

    synchronized Reply teachers(User user, String classId) {
        KinderClass k = memberClass(user, classId);
        if (k == null) return fail(404, "No such class");
        List<Object> list = new ArrayList<>();
        for (int id : k.teachers) {
            User t = users.get(id);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", t.id);
            item.put("name", t.name);
            item.put("photo", t.photo);
            item.put("username", t.username);
            item.put("sex", t.sex);
            list.add(item);
        }
        return ok(list);
    }

    // ---- students

    private static int has(Student s, Predicate<Parent> kind) {
        return s.parents.stream().anyMatch(kind) ? 1 : 0;
    }

    synchronized Reply students(User user, String classId) {
        KinderClass k = memberClass(user, classId);
        if (k == null) return fail(404, "No such class");
        List<Object> list = new ArrayList<>();
        for (Student s : students.values()) {
            if (s.classId != k.id) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", s.id);
            item.put("name", s.name);
            item.put("class_id", String.valueOf(s.classId));
            item.put("photo", s.photo);
            item.put("sex", s.sex);
            item.put("is_m", has(s, p -> p.type == 2));
            item.put("is_f", has(s, p -> p.type == 1));
            item.put("is_q", has(s, p -> p.type != 1 && p.type != 2));
            list.add(item);
        }
        return ok(list);
    }

    synchronized Reply addStudent(User user, String classId, String name) {
        KinderClass k = memberClass(user, classId);
        if (k == null) return fail(404, "No such class");
        if (name == null || name.trim().isEmpty()) return fail(400, "The student needs a name");
        Student s = new Student();
        s.id = id();
        s.classId = k.id;
        s.name = name.trim();
        students.put(s.id, s);
        return ok(null);
    }

    private Student myStudent(User user, String sid) {
        Student s = sid == null ? null : students.get(Integer.parseInt(sid));
        return s != null && memberClass(user, String.valueOf(s.classId)) != null ? s : null;
    }

    synchronized Reply student(User user, String sid) {
        Student s = myStudent(user, sid);
        if (s == null) return fail(404, "No such student");
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("id", s.id);
        detail.put("name", s.name);
        detail.put("class_id", s.classId);
        detail.put("photo", s.photo);
        detail.put("birthday", s.birthday);
        detail.put("sex", s.sex);
        detail.put("relations", s.parents);
        return ok(detail);
    }

    synchronized Reply renameStudent(User user, String sid, String name) {
        Student s = myStudent(user, sid);
        if (s == null) return fail(404, "No such student");
        if (name == null || name.trim().isEmpty()) return fail(400, "The student needs a name");
        s.name = name.trim();
        return ok(null);
    }

    synchronized Reply deleteStudent(User user, String sid) {
        Student s = myStudent(user, sid);
        if (s == null) return fail(404, "No such student");
        students.remove(s.id);
        return ok(null);
    }

    /** A parent joins the student through the parents' app: relation type 1 dad, 2 mom, other kin. */
    public synchronized void parentJoins(int studentId, int type, String name, String phone, String birthday) {
        Student s = students.get(studentId);
        Parent p = new Parent();
        p.id = id();
        p.type = type;
        p.name = name;
        p.iphone = phone;
        p.sex = type == 1 ? 1 : 0;
        s.parents.add(p);
        s.birthday = birthday;
    }

    synchronized Reply deleteParent(User user, String pid) {
        for (Student s : students.values()) {
            for (Parent p : s.parents) {
                if (String.valueOf(p.id).equals(pid) && memberClass(user, String.valueOf(s.classId)) != null) {
                    s.parents.remove(p);
                    return ok(null);
                }
            }
        }
        return fail(404, "No such parent");
    }

    // ---- notices

    synchronized Reply sendNotice(User user, String classId, String content) {
        KinderClass k = memberClass(user, classId);
        if (k == null) return fail(404, "No such class");
        if (content == null || content.trim().isEmpty()) return fail(400, "The notice is empty");
        Notice n = new Notice();
        n.id = id();
        n.class_id = k.id;
        n.teacher_id = user.id;
        n.add_time = now();
        n.content = content;
        notices.put(n.id, n);
        return new Reply(200, "Notice sent", null);
    }

    private static <T> List<T> page(List<T> newestFirst, String page) {
        int p = page == null ? 1 : Math.max(1, Integer.parseInt(page));
        int from = Math.min((p - 1) * PAGE_SIZE, newestFirst.size());
        return new ArrayList<>(newestFirst.subList(from, Math.min(from + PAGE_SIZE, newestFirst.size())));
    }

    synchronized Reply notices(User user, String classId, String page) {
        KinderClass k = memberClass(user, classId);
        if (k == null) return fail(404, "No such class");
        List<Object> list = new ArrayList<>();
        List<Notice> mine = notices.values().stream().filter(n -> n.class_id == k.id).collect(Collectors.toList());
        java.util.Collections.reverse(mine);
        for (Notice n : page(mine, page)) {
            User t = users.get(n.teacher_id);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", n.id);
            item.put("class_id", n.class_id);
            item.put("teacher_id", n.teacher_id);
            item.put("add_time", n.add_time);
            item.put("teacher_photo", t.photo);
            item.put("teacher_name", t.name);
            item.put("content", n.content);
            list.add(item);
        }
        return ok(list);
    }

    synchronized Reply deleteNotice(User user, String id) {
        Notice n = id == null ? null : notices.get(Integer.parseInt(id));
        if (n == null) return fail(404, "No such notice");
        if (n.teacher_id != user.id) return fail(400, "Only its teacher can withdraw a notice");
        notices.remove(n.id);
        return new Reply(200, "Notice withdrawn", null);
    }

    // ---- homework

    private Map<String, Object> homework(String date) {
        long day = java.time.LocalDate.parse(date).toEpochDay();
        String[] w = HOMEWORK[(int) (day % HOMEWORK.length)];
        Map<String, Object> work = new LinkedHashMap<>();
        work.put("date", date);
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("picurl", baseUrl + "static/homework/" + (day % HOMEWORK.length) + ".png");
        work.put("homeworkcontent", content);
        List<Object> sections = new ArrayList<>();
        String[][] parts = {{"Title", w[0]}, {"Tags", w[1]}, {w[2], w[3]}, {w[4], w[5]}};
        for (String[] part : parts) {
            Map<String, Object> section = new LinkedHashMap<>();
            section.put("title", part[0]);
            section.put("content", part[1]);
            sections.add(section);
        }
        work.put("homeworkdescription", sections);
        return work;
    }

    /** Without a page: today's homework, 499 once it is sent. With one: the homework sent. */
    synchronized Reply works(User user, String classId, String page) {
        KinderClass k = memberClass(user, classId);
        if (k == null) return fail(404, "No such class");
        if (page == null) {
            List<Object> list = new ArrayList<>();
            list.add(homework.computeIfAbsent(k.id + "/" + today(), key -> homework(today())));
            return workSent.contains(k.id + "/" + today()) ? new Reply(499, "Today's homework is sent already", list) : ok(list);
        }
        List<String> dates = workSent.stream().filter(s -> s.startsWith(k.id + "/")).map(s -> s.substring(s.indexOf('/') + 1))
                .sorted((a, b) -> b.compareTo(a)).collect(Collectors.toList());
        return ok(page(dates, page).stream().map(date -> homework.get(k.id + "/" + date)).collect(Collectors.toList()));
    }

    synchronized Reply sendWork(User user, String classId) {
        KinderClass k = memberClass(user, classId);
        if (k == null) return fail(404, "No such class");
        if (!workSent.add(k.id + "/" + today())) return fail(400, "Today's homework is sent already");
        homework.computeIfAbsent(k.id + "/" + today(), key -> homework(today()));
        return new Reply(200, "Homework sent", getjf(award(user, 0, 10)));
    }

    // ---- timeline

    synchronized Reply uploadToken() {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "teacher");
        policy.addProperty("deadline", now() + 3600);
        String encoded = UploadTokens.base64(policy.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return ok(uploadAccessKey + ":" + UploadTokens.sign(uploadSecret, encoded) + ":" + encoded);
    }

    synchronized Reply postPics(User user, String json) {
        JsonObject post = new JsonParser().parse(json).getAsJsonObject();
        KinderClass k = memberClass(user, post.get("classid").getAsString());
        if (k == null) return fail(404, "No such class");
        Post p = new Post();
        p.id = id();
        p.classId = k.id;
        p.teacherId = user.id;
        p.addTime = now();
        p.des = post.has("desc") ? post.get("desc").getAsString() : "";
        p.urls = strings(post.getAsJsonArray("pics"));
        p.tags = post.has("tags") ? strings(post.getAsJsonArray("tags")) : null;
        if (p.urls.isEmpty()) return fail(400, "A post needs pictures");
        boolean firstToday = posts.values().stream().noneMatch(o -> o.teacherId == user.id && o.addTime / 86400 == p.addTime / 86400);
        posts.put(p.id, p);
        return new Reply(200, "Posted", getjf(firstToday ? award(user, 1, 10) : 0));
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) for (JsonElement e : array) list.add(e.getAsString());
        return list;
    }

    synchronized Reply pics(User user, String classId, String teacherId, String endTime) {
        KinderClass k = memberClass(user, classId);
        if (k == null) return fail(404, "No such class");
        List<Post> matching = posts.values().stream().filter(p -> p.classId == k.id)
                .filter(p -> teacherId == null || String.valueOf(p.teacherId).equals(teacherId))
                .sorted((a, b) -> Long.compare(b.addTime, a.addTime) != 0 ? Long.compare(b.addTime, a.addTime) : b.id - a.id)
                .collect(Collectors.toList());
        List<Object> timeline = new ArrayList<>();
        for (Post p : matching) {
            if (endTime != null && p.addTime >= Long.parseLong(endTime)) continue;
            if (timeline.size() == PAGE_SIZE) break;
            User t = users.get(p.teacherId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", p.id);
            item.put("des", p.des);
            item.put("teacher_id", p.teacherId);
            item.put("teacher_name", t.name);
            item.put("teacher_photo", t.photo);
            item.put("add_time", p.addTime);
            item.put("tag", p.tags);
            item.put("url", p.urls);
            timeline.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", matching.size());
        data.put("classid", k.id);
        data.put("refreshtime", now());
        data.put("timeline", timeline);
        return ok(data);
    }

    synchronized Reply deletePost(User user, String id) {
        Post p = id == null ? null : posts.get(Integer.parseInt(id));
        if (p == null) return fail(404, "No such post");
        if (p.teacherId != user.id) return fail(400, "Only its teacher can delete a post");
        posts.remove(p.id);
        return new Reply(200, "Deleted", null);
    }

    // ---- points: type 0 homework +10, 1 photos +10, 3 a class taught +20, 5 a training video -30

    private static final int[] TYPE_POINTS = {10, 10, 10, 20, 30, -30};

    private static Map<String, Object> getjf(int points) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("getjf", points);
        return data;
    }

    private int award(User user, int type, int amount) {
        PointRecord r = new PointRecord();
        r.type = type;
        r.amount = amount;
        r.gold = amount > 0 ? 1 : 0;
        r.time = now();
        points.computeIfAbsent(user.id, id -> new ArrayList<>()).add(r);
        user.gold += amount;
        return amount;
    }

    synchronized Reply today(User user) {
        long day = now() / 86400;
        int incr = 0, decr = 0;
        for (PointRecord r : points.getOrDefault(user.id, new ArrayList<>())) {
            if (r.time / 86400 != day) continue;
            if (r.amount > 0) incr += r.amount;
            else decr -= r.amount;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("today_incr", incr);
        data.put("today_decr", decr);
        return ok(data);
    }

    synchronized Reply count(User user) {
        return ok(user.gold);
    }

    synchronized Reply pointList(User user, String page) {
        List<PointRecord> records = new ArrayList<>(points.getOrDefault(user.id, new ArrayList<>()));
        java.util.Collections.reverse(records);
        List<Object> items = new ArrayList<>();
        for (PointRecord r : page(records, page)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("gold", r.gold);
            item.put("time", new SimpleDateFormat("MM-dd HH:mm").format(new Date(r.time * 1000)));
            item.put("type", r.type);
            items.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", records.size());
        data.put("gold", user.gold);
        data.put("data", items);
        return ok(data);
    }

    /** Classes taught: each date and class counts once, however often it is reported. */
    synchronized Reply classesTaught(User user, String json) {
        for (JsonElement e : new JsonParser().parse(json).getAsJsonArray()) {
            JsonObject record = e.getAsJsonObject();
            String key = user.id + "/" + record.get("date").getAsString() + "/" + record.get("classid").getAsInt();
            if (classesTaught.add(key)) award(user, 3, 20);
        }
        return ok(null);
    }

    synchronized Reply changePoints(User user, String type) {
        int t = type == null ? -1 : Integer.parseInt(type);
        if (t < 0 || t >= TYPE_POINTS.length) return fail(400, "Unknown points type");
        if (user.gold + TYPE_POINTS[t] < 0) return fail(400, "Not enough points");
        award(user, t, TYPE_POINTS[t]);
        return ok(null);
    }

    // ---- boxes

    private KinderClass classOfBox(String mac) {
        for (KinderClass k : classes.values()) if (mac != null && mac.equals(k.box.mac)) return k;
        return null;
    }

    synchronized Reply boxSchool(String mac) {
        if (mac == null || mac.isEmpty()) return fail(400, "No box address");
        KinderClass k = classOfBox(mac);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("school_name", k == null ? "" : k.school);
        data.put("city", "");
        data.put("box_id", boxIds.computeIfAbsent(mac, m -> boxIds.size() + 1));
        data.put("agents_id", "");
        data.put("is_bind", k == null ? 0 : 1);
        return ok(data);
    }

    synchronized Reply bindBox(User user, Map<String, String> form) {
        KinderClass k = memberClass(user, form.get("classid"));
        if (k == null) return fail(404, "No such class");
        String mac = form.get("mac");
        if (mac == null || mac.isEmpty()) return fail(400, "No box address");
        KinderClass bound = classOfBox(mac);
        if (bound != null && bound != k) return fail(400, "This box is bound to another class");
        k.box.mac = mac;
        k.box.box_ip = form.get("ip");
        k.box.box_port = form.get("port");
        k.box.ap_name = form.get("apname");
        k.box.ap_pwd = form.get("appwd");
        k.box.grade_id = form.get("grade");
        k.box.box_id = boxIds.computeIfAbsent(mac, m -> boxIds.size() + 1);
        return new Reply(200, "Box bound", null);
    }

    synchronized Reply unbindBox(User user, String classId) {
        KinderClass k = memberClass(user, classId);
        if (k == null) return fail(404, "No such class");
        if (k.box.mac == null) return fail(400, "The class has no box");
        k.box = new Box();
        return new Reply(200, "Box unbound", null);
    }

    // ---- update

    synchronized Reply latestVersion(String platform, String version) {
        if (!"android".equals(platform) || !newer(latestVersion, version)) return ok(null);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("version", latestVersion);
        data.put("size", 0);
        data.put("describe", "Version " + latestVersion);
        data.put("url", baseUrl + "download/teacher-" + latestVersion + ".apk");
        data.put("platform", platform);
        data.put("type", 1);
        data.put("is_update", forceUpdate ? 1 : 0);
        return ok(data);
    }

    static boolean newer(String latest, String current) {
        String[] a = latest.split("\\."), b = (current == null ? "0" : current).split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i].replaceAll("\\D", "0")) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    String toJson(Object o) {
        return gson.toJson(o);
    }
}
