/*
 * Checks the note and thumbnail names referenced by bundled course and curriculum JSON assets
 * against two fixed name lists, and shows each referenced name that neither list accepts.
 * initViews fills jsonFile and thumbFile once. Each tap on the start button then empties the
 * shared StringBuilder, scans four course assets and three curriculum assets in a fixed order, and
 * writes the accumulated report into the result TextView. Every asset is parsed with the
 * application's shared Gson instance. Each class entry in an asset can add up to two report lines:
 * one for its note name and one for its thumbnail name. The scan methods only read the two lists,
 * so a report depends only on the asset contents and on what initJsonFile added.
 */
package com.melrenex.teacher.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.melrenex.teacher.MainApplication;
import com.melrenex.teacher.R;
import com.melrenex.teacher.pojo.ClassItem;
import com.melrenex.teacher.pojo.CourseItem;
import com.melrenex.teacher.pojo.DateCourse;
import com.melrenex.teacher.pojo.DateCourseClasslist;
import com.melrenex.teacher.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * All scan state lives in instance fields, so the lists, the parsed data and the report buffer
 * belong to one activity instance. Nothing is static, so a new instance starts with empty lists
 * until its own initJsonFile call fills them.
 */
public class DetectJsonFileActivity extends BaseActivity {
    /**
     * Both bound view fields stay null until ButterKnife binds this activity's views, so nothing
     * that touches them may run before that binding.
     */
    @BindView(R.id.btn_start)
    Button btnStart;
    /**
     * Receives the whole report in a single setText call at the end of a scan. The text grows by
     * one line per rejected name plus seven header lines, so it can be long when many references
     * fail.
     */
    @BindView(R.id.tv_result)
    TextView tvResult;

    /**
     * Accepted note names, each written with its .json extension. ArrayList.contains compares them
     * with String.equals, which is exact and case-sensitive, against classNote and getNotePlace()
     * values. Example: "hua.json" matches the entry added in initJsonFile, while "hua" or
     * "Hua.json" matches nothing and is reported.
     */
    private ArrayList<String> jsonFile = new ArrayList<>();
    /**
     * Accepted thumbnail names, stored without any extension, and matched the same exact way
     * against classThumb and getClassThumb() values. Example: "hua" passes, while "hua.png" or
     * "HUA" is written into the report.
     */
    private ArrayList<String> thumbFile = new ArrayList<>();
    /**
     * Report buffer shared by every detect method. Each method appends to it, and onClick empties
     * it first, so its content is a complete report only after a full onClick pass has finished.
     */
    private StringBuilder builder = new StringBuilder();
    /**
     * Holds the result of the most recent course asset parse. Each detectCourseContent call
     * overwrites it, so after a scan it holds only the items of the last course file,
     * matters.json.
     */
    private List<CourseItem> allCourseData;
    /**
     * Holds the result of the most recent curriculum asset parse. Each detectCurriculumContent
     * call overwrites it, so after a scan it holds the data of curriculum3.json.
     */
    private List<DateCourse> courseData;

    /**
     * Supplies the layout resource for this screen. The btn_start and tv_result bindings above
     * must find their ids in the view hierarchy built from it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_detect_json;
    }

    /**
     * Only loads the two lookup lists; no scan runs until the button is tapped. initJsonFile
     * appends every time it runs, so a second call would list each name twice. ArrayList.contains
     * would still give the same answers, but each lookup would take twice as long.
     */
    @Override
    public void initViews() {

        // The lists must be filled before the first click. contains on an empty list is always
        // false, so a scan over empty lists would report every referenced name.
        initJsonFile();
    }

    /**
     * Writes a header line before each file so that every rejected name can be traced to the file
     * that referenced it. The header is written even when that file yields no rejected names, so
     * an empty section shows as two headers on consecutive lines.
     */
    private void detectCourse() {
        builder.append("MISS COURSE1:").append("\n");
        // The order of these calls fixes the order of the sections in the report: COURSE1,
        // COURSE2, COURSE3, then MATTER.
        detectCourseContent("course1.json");
        builder.append("MISS COURSE2:").append("\n");
        detectCourseContent("course2.json");
        builder.append("MISS COURSE3:").append("\n");
        detectCourseContent("course3.json");
        builder.append("MISS MATTER:").append("\n");
        // matters.json is parsed with the same CourseItem shape as the three course files, so it
        // must follow that structure for the scan to get through it.
        detectCourseContent("matters.json");
    }

    /**
     * Reads one asset as text and parses it into CourseItem entries. For each ClassItem in each
     * entry's videoDetails, it appends the classNote when jsonFile lacks it and the classThumb
     * when thumbFile lacks it. The loops assume the parsed list and every videoDetails list are
     * non-null. If a parse yields null, the loop throws before onClick reaches its final setText,
     * and no report is shown.
     */
    private void detectCourseContent(String fileName) {
        String strCourse = JsonUtils.getStrFromAssets(fileName);
        // The anonymous TypeToken subclass keeps the generic List<CourseItem> type available at
        // runtime, so Gson builds CourseItem objects for the list elements.
        allCourseData = MainApplication.getGson().fromJson(strCourse, new TypeToken<List<CourseItem>>() {
        }.getType());
        for (CourseItem item : allCourseData) {
            for (ClassItem citem : item.videoDetails) {
                // The list holds no null entries, so a null classNote is never found.
                // StringBuilder.append writes a null String as the text "null", so such a class
                // produces a "null" line. Rejected names are not de-duplicated: two classes that
                // use the same unlisted note produce two identical lines.
                if (!jsonFile.contains(citem.classNote)) {
                    // Example: with classNote "jueju.json", contains finds the entry listed in
                    // initJsonFile and nothing is written. With classNote "jueju", no entry equals
                    // it, so "jueju" and a newline are appended under the current header.
                    builder.append(citem.classNote).append("\n");
                }
                // The thumbnail check runs whether or not the note check just reported this class.
                // A class can therefore add zero, one or two lines, and the two lines then appear
                // one after the other.
                if (!thumbFile.contains(citem.classThumb)) {
                    builder.append(citem.classThumb).append("\n");
                }
            }
        }
    }

    /**
     * Runs the whole scan synchronously inside the click callback and then publishes the text
     * once. The scan reads assets and parses JSON on the calling thread, so the time it takes
     * grows with the size of the seven assets.
     */
    @OnClick(R.id.btn_start)
    public void onClick() {
        // delete(0, length) empties the shared buffer in place. Every detect method appends to
        // this same buffer, so without this step a second tap would append a full new report after
        // the previous one.
        builder.delete(0, builder.length());
        // Clears the view before scanning. If any step before the final setText throws, the view
        // stays empty rather than keeping an earlier report that no longer matches.
        tvResult.setText("");
        // Course sections are always written before curriculum sections, because these two calls
        // run in this order on the same buffer.
        detectCourse();
        detectCurriculum();
        // Publishes the accumulated text in one call. Example shape: "MISS COURSE1:", then each
        // rejected name from course1.json on its own line, then "MISS COURSE2:", and so on, ending
        // with the MISS CURRICULUM3 section.
        tvResult.setText(builder.toString());
    }

    /**
     * Follows the same header-then-scan pattern as detectCourse for the three curriculum assets. A
     * header appears even when its file adds nothing.
     */
    private void detectCurriculum() {
        builder.append("MISS CURRICULUM1:").append("\n");
        detectCurriculumContent("curriculum1.json");
        builder.append("MISS CURRICULUM2:").append("\n");
        detectCurriculumContent("curriculum2.json");
        builder.append("MISS CURRICULUM3:").append("\n");
        detectCurriculumContent("curriculum3.json");
    }

    /**
     * Works like detectCourseContent, but for DateCourse data. Each DateCourse exposes its classes
     * through getClasslist(), and each DateCourseClasslist supplies a note name through
     * getNotePlace() and a thumbnail name through getClassThumb(). Both names are checked against
     * the same two lists used for courses. A name referenced from both a course file and a
     * curriculum file is therefore reported in both sections. Like the course loop, this assumes a
     * non-null parse result and non-null class lists.
     */
    private void detectCurriculumContent(String fileName) {
        String strCourse = JsonUtils.getStrFromAssets(fileName);
        // Parses into the separate courseData field, so the allCourseData field still holds the
        // last course file's items after this runs.
        courseData = MainApplication.getGson().fromJson(strCourse, new TypeToken<List<DateCourse>>() {
        }.getType());
        for (DateCourse item : courseData) {
            for (DateCourseClasslist citem : item.getClasslist()) {
                // The same absence rule applies as for courses: a null getNotePlace() result is
                // never contained and is printed as "null". Repeated references to one unlisted
                // name print one line each.
                if (!jsonFile.contains(citem.getNotePlace())) {
                    builder.append(citem.getNotePlace()).append("\n");
                }
                // Example: getClassThumb() returning "jueju" equals a thumbFile entry and adds
                // nothing. Returning "jueju.png" equals no entry, so that value is written on its
                // own line.
                if (!thumbFile.contains(citem.getClassThumb())) {
                    builder.append(citem.getClassThumb()).append("\n");
                }
            }
        }
    }

    /**
     * Fills both lookup lists with literal names through plain add calls. ArrayList.contains scans
     * from the front, so with several hundred entries each check may compare against every entry
     * in turn. The order of the add calls never changes which names are reported, only how soon a
     * match is found. Listing a string here stops every report of exactly that string and of
     * nothing else.
     */
    private void initJsonFile() {
        // Note names are compared verbatim, including digits and capital letters.
        // "OxfordDemo.json" matches only that capitalization, so a reference written
        // "oxforddemo.json" would be reported.
        jsonFile.add("3yineidejiafa.json");
        jsonFile.add("3yineidejianfa.json");
        jsonFile.add("4dejiafa.json");
        jsonFile.add("4dejianfa.json");
        jsonFile.add("5dejiafa.json");
        jsonFile.add("5dejianfa.json");
        jsonFile.add("OxfordDemo.json");
        jsonFile.add("anquanguomalu.json");
        jsonFile.add("anwutidetezhengpaixu.json");
        jsonFile.add("badaodepangxie.json");
        jsonFile.add("baobaoaishuaya.json");
        jsonFile.add("baobaoaishucai.json");
        jsonFile.add("baobaochangxishou.json");
        jsonFile.add("baozhiweishenmebunengyonglaibaoguoshiwu.json");
        jsonFile.add("beiladeluoyejie.json");
        jsonFile.add("beiwadeweilan.json");
        jsonFile.add("beiwajiankangcao.json");
        jsonFile.add("bijiaochangduan.json");
        jsonFile.add("bijiaocuxi.json");
        jsonFile.add("bijiaodaxiao.json");
        jsonFile.add("bijiaoduoshao.json");
        jsonFile.add("bijiaogaoai.json");
        jsonFile.add("bijiaoqingzhong.json");
        jsonFile.add("bingganhexiangshanggun.json");
        jsonFile.add("buwandianchazuo.json");
        jsonFile.add("buwanyisuidewupin.json");
        jsonFile.add("buyaopagao.json");
        jsonFile.add("buyaowanhuo.json");
        jsonFile.add("canguannongchang.json");
        jsonFile.add("changjiangyouduochang.json");
        jsonFile.add("chaoshigouwu.json");
        jsonFile.add("chongchongdeshengdanjie.json");
        jsonFile.add("chumenbuyaoluanpao.json");
        jsonFile.add("chunxiao.json");
        jsonFile.add("chusai.json");
        jsonFile.add("cilixiaochuan.json");
        jsonFile.add("danshuheshuangshu.json");
        jsonFile.add("dazhenwobupa.json");
        jsonFile.add("dongwuhuibuhuizuomengni.json");
        jsonFile.add("duanshengfuyuanshu.json");
        jsonFile.add("duzigululu.json");
        // A prefix followed by an underscore, such as erge_, is part of one literal string. No
        // part of the scan splits a name or treats a shared prefix as a group.
        jsonFile.add("erge_100zhilaoshu.json");
        jsonFile.add("erge_aiwonijiubaobaowo.json");
        jsonFile.add("erge_babamamtingwoshuo.json");
        jsonFile.add("erge_bandenghebiandan.json");
        jsonFile.add("erge_baobaodelian.json");
        jsonFile.add("erge_baojiaozi.json");
        jsonFile.add("erge_bawuertiaoqilai.json");
        jsonFile.add("erge_benpaobawoniu.json");
        jsonFile.add("erge_biaoqingge.json");
        jsonFile.add("erge_budaoweng.json");
        jsonFile.add("erge_bushangnidedang.json");
        jsonFile.add("erge_changxiangtongnian.json");
        jsonFile.add("erge_chouxiaoya.json");
        jsonFile.add("erge_chuntianlaile.json");
        jsonFile.add("erge_dahaiaguxiang.json");
        jsonFile.add("erge_dahuamaohedalianmao.json");
        jsonFile.add("erge_dangwomentongzaiyiqi.json");
        jsonFile.add("erge_danyanpidexiaonvsheng.json");
        jsonFile.add("erge_debodebode.json");
        jsonFile.add("erge_doudoulong.json");
        jsonFile.add("erge_duojilihexincun.json");
        jsonFile.add("erge_ershisijieqi.json");
        jsonFile.add("erge_fangjiale.json");
        jsonFile.add("erge_fangshengzheng.json");
        jsonFile.add("erge_ganmaoge.json");
        jsonFile.add("erge_geshengyuweixiao.json");
        jsonFile.add("erge_gongxigongxi.json");
        jsonFile.add("erge_guaiguaichifange.json");
        jsonFile.add("erge_haiou.json");
        jsonFile.add("erge_haopengyou.json");
        jsonFile.add("erge_honglvdeng.json");
        jsonFile.add("erge_huanxiyuheqi.json");
        jsonFile.add("erge_hudiekuaifei.json");
        jsonFile.add("erge_jiandandekuaile.json");
        jsonFile.add("erge_jiankangdedagongji.json");
        jsonFile.add("erge_jiankangge.json");
        jsonFile.add("erge_jiankanghaobaobao.json");
        jsonFile.add("erge_jianyangmao.json");
        jsonFile.add("erge_jiaoyou.json");
        jsonFile.add("erge_jiayouge.json");
        jsonFile.add("erge_jinsetongnian.json");
        jsonFile.add("erge_kaixuele.json");
        jsonFile.add("erge_kawayinvhai.json");
        jsonFile.add("erge_keaiduo.json");
        jsonFile.add("erge_keaitao.json");
        jsonFile.add("erge_kuaile.json");
        jsonFile.add("erge_kuailede00hou.json");
        jsonFile.add("erge_kuailedexiaozhu.json");
        jsonFile.add("erge_landuomao.json");
        jsonFile.add("erge_laoshubanjidan.json");
        jsonFile.add("erge_liangzhishou.json");
        jsonFile.add("erge_liangzhixiaoyangyaoguoqiao.json");
        jsonFile.add("fangfanmoshengren.json");
        jsonFile.add("feiwuhuanyouji.json");
        jsonFile.add("feiyuzhendehuifeima.json");
        // The fenfong and fenhong spellings are separate strings. Each one accepts only a
        // reference spelled exactly like it, so both the fenfong entry here and the fenhong entry
        // with the same ending are accepted.
        jsonFile.add("fenfongzhuxiaomeidisanshiqiji.json");
        // These entries differ only in their endings. Each is its own literal, so a reference
        // whose ending has no line here is reported even when similar names around it are listed.
        jsonFile.add("fenhongzhuxiaomeidibaji.json");
        jsonFile.add("fenhongzhuxiaomeidierji.json");
        jsonFile.add("fenhongzhuxiaomeidiershibaji.json");
        jsonFile.add("fenhongzhuxiaomeidiershierji.json");
        jsonFile.add("fenhongzhuxiaomeidiershiji.json");
        jsonFile.add("fenhongzhuxiaomeidiershijiuji.json");
        jsonFile.add("fenhongzhuxiaomeidiershiliuji.json");
        jsonFile.add("fenhongzhuxiaomeidiershiqiji.json");
        jsonFile.add("fenhongzhuxiaomeidiershisanji.json");
        jsonFile.add("fenhongzhuxiaomeidiershisiji.json");
        jsonFile.add("fenhongzhuxiaomeidiershiwuji.json");
        jsonFile.add("fenhongzhuxiaomeidiershiyiji.json");
        jsonFile.add("fenhongzhuxiaomeidijiuji.json");
        jsonFile.add("fenhongzhuxiaomeidiliuji.json");
        jsonFile.add("fenhongzhuxiaomeidiqiji.json");
        jsonFile.add("fenhongzhuxiaomeidisanji.json");
        jsonFile.add("fenhongzhuxiaomeidisanshibaji.json");
        jsonFile.add("fenhongzhuxiaomeidisanshierji.json");
        jsonFile.add("fenhongzhuxiaomeidisanshiji.json");
        jsonFile.add("fenhongzhuxiaomeidisanshijiuji.json");
        jsonFile.add("fenhongzhuxiaomeidisanshiliuji.json");
        jsonFile.add("fenhongzhuxiaomeidisanshiqiji.json");
        jsonFile.add("fenhongzhuxiaomeidisanshisanji.json");
        jsonFile.add("fenhongzhuxiaomeidisanshisiji.json");
        jsonFile.add("fenhongzhuxiaomeidisanshiwuji.json");
        jsonFile.add("fenhongzhuxiaomeidisanshiyiji.json");
        jsonFile.add("fenhongzhuxiaomeidishibaji.json");
        jsonFile.add("fenhongzhuxiaomeidishierji.json");
        jsonFile.add("fenhongzhuxiaomeidishiji.json");
        jsonFile.add("fenhongzhuxiaomeidishijiuji.json");
        jsonFile.add("fenhongzhuxiaomeidishiliuji.json");
        jsonFile.add("fenhongzhuxiaomeidishiqiji.json");
        jsonFile.add("fenhongzhuxiaomeidishisanji.json");
        jsonFile.add("fenhongzhuxiaomeidishisiji.json");
        jsonFile.add("fenhongzhuxiaomeidishiwuji.json");
        jsonFile.add("fenhongzhuxiaomeidishiyiji.json");
        jsonFile.add("fenhongzhuxiaomeidisiji.json");
        jsonFile.add("fenhongzhuxiaomeidisishiji.json");
        jsonFile.add("fenhongzhuxiaomeidiwuji.json");
        jsonFile.add("fenhongzhuxiaomeidiyiji.json");
        jsonFile.add("fennudexiaoniao.json");
        jsonFile.add("fentangdou.json");
        jsonFile.add("fudeguyuancaosongbie.json");
        // This entry contains a non-ASCII letter. String.equals compares UTF-16 characters, so the
        // asset value must use the same character in the same form for the match to succeed. The
        // source file must also be compiled with the encoding it was saved in, or the literal
        // changes.
        jsonFile.add("fuxidanyunmuaoeiuüjishengmubpmfdtnl.json");
        jsonFile.add("gongyuanlideanquan.json");
        jsonFile.add("gudaiyongju.json");
        jsonFile.add("guitusaipao.json");
        jsonFile.add("gulangyuexing.json");
        jsonFile.add("guojiadili.json");
        jsonFile.add("guoxue_danyishunmu.json");
        jsonFile.add("guoxue_lurufengqin.json");
        jsonFile.add("guoxue_maishenzangfu.json");
        jsonFile.add("guoxue_niezhitongxin.json");
        jsonFile.add("guoxue_qinchangtaoyao.json");
        jsonFile.add("guoxue_xiaogandongtian.json");
        jsonFile.add("guoxue_xingyonggongmu.json");
        jsonFile.add("guxilashiwaijuyuanjuesebanyan.json");
        jsonFile.add("guxue_fumiyangqin.json");
        jsonFile.add("hua.json");
        jsonFile.add("huanghelousongmenghaoranzhiguangling.json");
        jsonFile.add("hulihewuya.json");
        jsonFile.add("huliyuputao.json");
        jsonFile.add("hutudepike.json");
        jsonFile.add("jialideweixian.json");
        jsonFile.add("jianbuduandeshoupa.json");
        jsonFile.add("jiangnanfengliguinian.json");
        jsonFile.add("jiangxue.json");
        jsonFile.add("jiankangdeyachi.json");
        jsonFile.add("jidanfulishiyan.json");
        jsonFile.add("jingyesi.json");
        jsonFile.add("jiuyuejiuriyishandongxiongdi.json");
        jsonFile.add("jiweishenmechixiaoshizi.json");
        jsonFile.add("jueju.json");
        jsonFile.add("juesetiyanji.json");
        jsonFile.add("keaidemao.json");
        jsonFile.add("konglongdajiemi.json");
        jsonFile.add("kongqueweishenmeaikaiping.json");
        jsonFile.add("lajinmamabiezoudiu.json");
        jsonFile.add("lalagou.json");
        jsonFile.add("langlaile.json");
        jsonFile.add("lansexiaokaola_beibeidazhaohu.json");
        jsonFile.add("lansexiaokaola_beibeikaidian.json");
        jsonFile.add("lansexiaokaola_beibeimaidongxiqu.json");
        jsonFile.add("lansexiaokaola_beibeiqijiaotache.json");
        jsonFile.add("lansexiaokaola_beibeiquhaibian.json");
        jsonFile.add("lansexiaokaola_beibeisazhongzi.json");
        jsonFile.add("lansexiaokaola_beibeiwanxuequ.json");
        jsonFile.add("lansexiaokaola_beibeiwanyanse.json");
        jsonFile.add("lansexiaokaola_beibeixiezhenqu.json");
        jsonFile.add("lansexiaokaola_beibeixizaoqu.json");
        jsonFile.add("lansexiaokaola_beibeizaihaibianwan.json");
        jsonFile.add("lansexiaokaola_changgechanggebeibei.json");
        jsonFile.add("lansexiaokaola_duziele.json");
        jsonFile.add("lansexiaokaola_quyouzhiyuan.json");
        jsonFile.add("lansexiaokaola_yigerenchuanyifu.json");
        jsonFile.add("laoshuxihuankendongxishiyinweimeichibaoma.json");
        jsonFile.add("lelexiaohuaxiandemo.json");
        jsonFile.add("lengdongdashi.json");
        jsonFile.add("lengyinbingshuibieduohe.json");
        jsonFile.add("luzhai.json");
        jsonFile.add("lvdong_anmowu.json");
        jsonFile.add("lvdong_banqulianchangwoxuebabakaifeiji.json");
        jsonFile.add("lvdong_bianmoshuwu.json");
        jsonFile.add("lvdong_caoqunwu.json");
        jsonFile.add("lvdong_chaorenwu.json");
        jsonFile.add("lvdong_chuanyifuwu.json");
        jsonFile.add("lvdong_dasaowu.json");
        jsonFile.add("lvdong_dawenziwu.json");
        jsonFile.add("lvdong_daxiangwu.json");
        jsonFile.add("lvdong_dianfengshanwu.json");
        jsonFile.add("lvdong_dianhuawu.json");
        jsonFile.add("lvdong_gequlianchang.json");
        jsonFile.add("lvdong_gongfuwu.json");
        jsonFile.add("lvdong_gongjiwu.json");
        jsonFile.add("lvdong_gongxiwu.json");
        jsonFile.add("lvdong_houziwu.json");
        jsonFile.add("lvdong_jiaotongjingchawu.json");
        jsonFile.add("lvdong_jintianxingqijiwu.json");
        jsonFile.add("lvdong_kanyishengwu.json");
        jsonFile.add("lvdong_laladuiwu.json");
        jsonFile.add("lvdong_mifengwu.json");
        jsonFile.add("lvdong_niuniuwu.json");
        jsonFile.add("lvdong_niuziwu.json");
        jsonFile.add("lvdong_nongfuwu.json");
        jsonFile.add("lvdong_penshuichiwu.json");
        jsonFile.add("lvdong_qiaqiawu.json");
        jsonFile.add("lvdong_qiewu.json");
        jsonFile.add("lvdong_quanjiwu.json");
        jsonFile.add("lvdong_renzhewu.json");
        jsonFile.add("lvdong_shuayawu.json");
        jsonFile.add("lvdong_tanglangwu.json");
        jsonFile.add("lvdong_tianewu.json");
        jsonFile.add("lvdong_ticaowu.json");
        jsonFile.add("lvdong_tuboshuwu.json");
        jsonFile.add("lvdong_yayawu.json");
        jsonFile.add("lvdong_yindianwu.json");
        jsonFile.add("lvdong_yinghuochongwu.json");
        jsonFile.add("lvdong_youleyuanwu.json");
        jsonFile.add("lvdong_yueduiwu.json");
        jsonFile.add("lvdong_yuerwu.json");
        jsonFile.add("lvdong_zhangyuwu.json");
        jsonFile.add("lvdong_zhaolaohuwu.json");
        jsonFile.add("lvdong_zuobingganwu.json");
        jsonFile.add("lvdong_zuocaiwu.json");
        jsonFile.add("maomiweishenmedouyaoliuhuzi.json");
        // matters.json is listed here as an accepted note name and is also one of the assets
        // detectCourse loads. Loading an asset never consults this list, so the entry only decides
        // whether a class that references this exact name is reported.
        jsonFile.add("matters.json");
        jsonFile.add("mayibaoen.json");
        jsonFile.add("mayiyoujizhiyanjing.json");
        jsonFile.add("meilideyu.json");
        jsonFile.add("nanhainvhaisheigengcongming.json");
        jsonFile.add("naozhongxiaochaoren.json");
        jsonFile.add("niaoeryexizaoma.json");
        jsonFile.add("niaoweishenmehuifei.json");
        jsonFile.add("nihongdengdeyanseshicongnalilaide.json");
        jsonFile.add("pangxieweishenmezongshihengxingbadao.json");
        jsonFile.add("paobubisai.json");
        jsonFile.add("piaoliangdezhihua.json");
        jsonFile.add("pingpangqiuhuitiaowu.json");
        jsonFile.add("pugongying.json");
        jsonFile.add("qianniuhua.json");
        jsonFile.add("qingwawangzi.json");
        // Names with a two-digit suffix after an underscore. Each suffix from _01 to _15 needs its
        // own entry, because contains does no pattern or prefix matching.
        jsonFile.add("qixianshengmiaoxiaojiediyiji_01.json");
        jsonFile.add("qixianshengmiaoxiaojiediyiji_02.json");
        jsonFile.add("qixianshengmiaoxiaojiediyiji_03.json");
        jsonFile.add("qixianshengmiaoxiaojiediyiji_04.json");
        jsonFile.add("qixianshengmiaoxiaojiediyiji_05.json");
        jsonFile.add("qixianshengmiaoxiaojiediyiji_06.json");
        jsonFile.add("qixianshengmiaoxiaojiediyiji_07.json");
        jsonFile.add("qixianshengmiaoxiaojiediyiji_08.json");
        jsonFile.add("qixianshengmiaoxiaojiediyiji_09.json");
        jsonFile.add("qixianshengmiaoxiaojiediyiji_10.json");
        jsonFile.add("qixianshengmiaoxiaojiediyiji_11.json");
        jsonFile.add("qixianshengmiaoxiaojiediyiji_12.json");
        jsonFile.add("qixianshengmiaoxiaojiediyiji_13.json");
        jsonFile.add("qixianshengmiaoxiaojiediyiji_14.json");
        jsonFile.add("qixianshengmiaoxiaojiediyiji_15.json");
        jsonFile.add("qqqie.json");
        jsonFile.add("qufenmandekongdeyiban.json");
        jsonFile.add("renshihanzi_danrenpang.json");
        jsonFile.add("renshihanzi_rizipang.json");
        jsonFile.add("renshihanzi_sandianshui.json");
        jsonFile.add("renshihanzi_shizipang.json");
        jsonFile.add("renshihanzi_tuzipang.json");
        jsonFile.add("renshihanzihemigua.json");
        jsonFile.add("renshihanzimukouya.json");
        jsonFile.add("renshihanziniaoquanniuyang.json");
        jsonFile.add("renshihanziriyunyue.json");
        jsonFile.add("renshihongsehuangselvse.json");
        jsonFile.add("renshijiaosipang.json");
        jsonFile.add("renshishuzi0.json");
        jsonFile.add("renshitixingtuoyuanxing.json");
        jsonFile.add("renshiyuanxinghechangfangxing.json");
        jsonFile.add("renshiyuzitou.json");
        jsonFile.add("renshizaochenhewanshang.json");
        jsonFile.add("renshizhengfangxinghesanjiaoxing.json");
        jsonFile.add("ribenmuoujujuesebanyan.json");
        jsonFile.add("rouleibunengshao.json");
        jsonFile.add("ruyuananquan.json");
        jsonFile.add("sanzhixiaozhu_shang.json");
        jsonFile.add("sanzhixiaozhu_xia.json");
        // These note names put a hyphen before the number, while the thumbnail list writes the
        // same stems with an underscore. Each check uses only its own list, so a class passes both
        // only with the hyphen form as its note and the underscore form as its thumbnail.
        jsonFile.add("sanzijing-01.json");
        jsonFile.add("sanzijing-02.json");
        jsonFile.add("sanzijing-03.json");
        jsonFile.add("sanzijing-04.json");
        jsonFile.add("sanzijing-05.json");
        jsonFile.add("sanzijing-06.json");
        jsonFile.add("sanzijing-07.json");
        jsonFile.add("sanzijing-08.json");
        jsonFile.add("sanzijing-09.json");
        jsonFile.add("sanzijing-10.json");
        jsonFile.add("sanzijing-11.json");
        jsonFile.add("sanzijing-12.json");
        jsonFile.add("sanzijing-13.json");
        jsonFile.add("sanzijing-14.json");
        jsonFile.add("sanzijing-15.json");
        jsonFile.add("sanzijing-16.json");
        jsonFile.add("shangxialoutideanquan.json");
        jsonFile.add("shangyoueryuan.json");
        jsonFile.add("shanhushidongwuhaishizhiwu.json");
        jsonFile.add("shengqideqiqiu.json");
        jsonFile.add("shenqidefeizao.json");
        jsonFile.add("shenqidejiadian.json");
        jsonFile.add("shiwubieluanchi.json");
        jsonFile.add("shixianyoujihaiyouxianyoudan.json");
        jsonFile.add("shuayage.json");
        jsonFile.add("shucaiwawa.json");
        jsonFile.add("shudezucheng.json");
        jsonFile.add("shuiguodian.json");
        jsonFile.add("shuzibaobao.json");
        jsonFile.add("shuzige_er.json");
        jsonFile.add("shuzige_yi.json");
        jsonFile.add("sibuhuaidezhijin.json");
        jsonFile.add("tancaidezhibei.json");
        jsonFile.add("taoqitansuo.json");
        jsonFile.add("tiankongweishenmeyoucaihong.json");
        jsonFile.add("tiankongweishenmeyouyun.json");
        jsonFile.add("tiaopidefuhao.json");
        jsonFile.add("tiaopidejidan.json");
        jsonFile.add("tiyanliangdeshouheng.json");
        jsonFile.add("tuoniaoweishenmebatoumaijinshazili.json");
        jsonFile.add("wanglushanpubu.json");
        jsonFile.add("wangtianmenshan.json");
        jsonFile.add("weishenmebanmashenshanghuizhangchubanwen.json");
        jsonFile.add("weishenmebaozixihuanbashiwuguazaishushang.json");
        jsonFile.add("weishenmebeijimeiyouqie.json");
        jsonFile.add("weishenmedaxiangyongbizixishuishibuhuibeiqiang.json");
        jsonFile.add("weishenmedaxinglixihuanchuizijidexiongbu.json");
        jsonFile.add("weishenmedayannanfeishixihuanpaichengyizihuorenzi.json");
        jsonFile.add("weishenmedongtianshicangyingjiuhuisi.json");
        jsonFile.add("weishenmedongtianshikanbudaoqingwa.json");
        jsonFile.add("weishenmegoushisemang.json");
        jsonFile.add("weishenmelianghongdengshibunengguomalu.json");
        jsonFile.add("weishenmemaquezaidimianshangshixihuantiao.json");
        jsonFile.add("weishenmemayixiayuqianyaobanjia.json");
        jsonFile.add("weishenmeniaoershuijueshibuhuicongshushangdiaoxialai.json");
        jsonFile.add("weishenmeniaoerxihuannaoyumao.json");
        jsonFile.add("weishenmeniaoerzaidianxianganshangbuhuichudian.json");
        jsonFile.add("weishenmeniukandaohongsehuifanu.json");
        jsonFile.add("weishenmeqingtingxihuandianshui.json");
        jsonFile.add("weishenmeqingwazhichihuodedongxi.json");
        jsonFile.add("weishenmeshejingchangtushetou.json");
        jsonFile.add("weishenmeshemeiyoujiaoyenengpadehenkuai.json");
        jsonFile.add("weishenmetuoniaobunengfei.json");
        jsonFile.add("weishenmewenzixihuandingren.json");
        jsonFile.add("weishenmewuguideshouminghenzhang.json");
        jsonFile.add("weishenmexiangrikuixihuanmianxiangtaiyang.json");
        jsonFile.add("weishenmexiezidexueshiqingsede.json");
        jsonFile.add("weishenmexiezizaiheianzhonghuifaguang.json");
        jsonFile.add("weishenmeyaoshuaya.json");
        jsonFile.add("weishenmeyewanshimaodeshilibirendeshiliyaohao.json");
        jsonFile.add("weishenmeyouderenshisemang.json");
        jsonFile.add("weishenmeyoufeng.json");
        jsonFile.add("weishenmeyouluzhu.json");
        jsonFile.add("weishenmeyoushigouyechizhiwu.json");
        jsonFile.add("weishenmeyouxieniaoeryidaodongtianshijiuxiangnanfangfei.json");
        jsonFile.add("weishenmeyuhuiyoulin.json");
        jsonFile.add("weishenmeyusideshihouhuifuzaishuimian.json");
        jsonFile.add("weishenmeyuzaishuiliyenengkanqingchu.json");
        jsonFile.add("weishenmhuixiayu.json");
        jsonFile.add("wenmingjiaotanliyi.json");
        jsonFile.add("wenmingxiaozhuren.json");
        jsonFile.add("wobuluanchidongxi.json");
        jsonFile.add("wocongnalilai.json");
        jsonFile.add("wodehaomama.json");
        jsonFile.add("wodepixietataxiang.json");
        jsonFile.add("wodexiaoji.json");
        jsonFile.add("wohuidadianhua.json");
        jsonFile.add("wohuidazhaohu.json");
        jsonFile.add("wohuiguomalu.json");
        jsonFile.add("woniuyuhuangliniao.json");
        jsonFile.add("woshiyigefenshuajiang.json");
        jsonFile.add("wozhendehenbucuo.json");
        jsonFile.add("wuyaheshui.json");
        jsonFile.add("xiaogezi.json");
        jsonFile.add("xiaohouzixiashan.json");
        jsonFile.add("xiaohuangren.json");
        jsonFile.add("xiaokedouzhaomama.json");
        jsonFile.add("xiaomaguohe.json");
        jsonFile.add("xiaomaodiaoyu.json");
        jsonFile.add("xiaopiqiu.json");
        jsonFile.add("xiaoshentidaaomi.json");
        jsonFile.add("xiaoxiaodewo_ailidedapenti.json");
        jsonFile.add("xiaoxiaodewo_ailideshengriliwu.json");
        jsonFile.add("xiaoxiaodewo_baibianyusan.json");
        jsonFile.add("xiaoxiaodewo_cantingyouxi.json");
        jsonFile.add("xiaoxiaodewo_keshuiniaodejingxi.json");
        jsonFile.add("xiaoxiaodewo_kuailedeweishengdasao.json");
        jsonFile.add("xiaoxiaodewo_qimiaodeyinyue.json");
        jsonFile.add("xiaoxiaodewo_qiunaqule.json");
        jsonFile.add("xiaoxiaodewo_shenqidedianhua.json");
        jsonFile.add("xiaoxiaodewo_taoqidexiaoyunduo.json");
        jsonFile.add("xiaoxiaodewo_tiaosheng.json");
        jsonFile.add("xiaoxiaodewo_xiangpianlidexiansuo.json");
        jsonFile.add("xiaoxiaodewo_xubiexiapaohudie.json");
        jsonFile.add("xiaoxiaodewo_yiqichuipaopao.json");
        jsonFile.add("xiaoxiaodewo_yiqitiaowu.json");
        jsonFile.add("xiaoxiaoxiaofangyuan.json");
        jsonFile.add("xiaoxindaoju.json");
        jsonFile.add("xiaoxinkaishui.json");
        jsonFile.add("xiaoxinpengzhuang.json");
        jsonFile.add("xiaoxuehua.json");
        jsonFile.add("xiaoyazi.json");
        jsonFile.add("xiaoyushashasha.json");
        jsonFile.add("xiaozhipianliliangda.json");
        jsonFile.add("xiatianshidongwushizenyangbishude.json");
        jsonFile.add("xiayutianxiaoniaozenyangbiyu.json");
        jsonFile.add("xingzhuangzhimi.json");
        jsonFile.add("xinsanzhixiaozhu.json");
        // Number pairs are listed as separate literals with no range logic. A pair with no entry
        // here is reported even when the pairs on either side of it are present.
        jsonFile.add("xuexi1he2.json");
        jsonFile.add("xuexi3he4.json");
        jsonFile.add("xuexi5he6.json");
        jsonFile.add("xuexi7he8.json");
        jsonFile.add("xuexi9he10.json");
        jsonFile.add("xuexibianti.json");
        jsonFile.add("xuexidanyunmuaoe.json");
        jsonFile.add("xuexidanyunmuiuü.json");
        jsonFile.add("xuexierdengfen.json");
        jsonFile.add("xuexiqianhou.json");
        jsonFile.add("xuexishangxia.json");
        jsonFile.add("xuexishengmubpmf.json");
        jsonFile.add("xuexishengmudtnl.json");
        jsonFile.add("xuexishengmugkh.json");
        jsonFile.add("xuexishengmujqx.json");
        jsonFile.add("xuexishengmuzcs.json");
        jsonFile.add("xuexixianglinshu.json");
        jsonFile.add("xuexixushu.json");
        jsonFile.add("xuexiziranceliang.json");
        jsonFile.add("xuexizuoyou.json");
        jsonFile.add("yachidegushi.json");
        jsonFile.add("yaolan.json");
        jsonFile.add("yaorendedianqi.json");
        jsonFile.add("yihexuduo.json");
        jsonFile.add("yinghuochong.json");
        jsonFile.add("yinghuochongdemimi.json");
        jsonFile.add("yingyuerge_gladtomeetyou.json");
        jsonFile.add("yingyuerge_goodafternoon.json");
        jsonFile.add("yingyuerge_goodevening.json");
        jsonFile.add("yingyuerge_goodmorning.json");
        jsonFile.add("yingyuerge_hello.json");
        jsonFile.add("yingyuerge_howareyou.json");
        jsonFile.add("yingyuerge_howoldareyou.json");
        jsonFile.add("yingyuerge_whatsyourname.json");
        jsonFile.add("yingzidemimi.json");
        // yinshiyoudu.json and yinshiyoudu2.json are separate strings. contains needs the whole
        // value to be equal, so neither entry covers the other.
        jsonFile.add("yinshiyoudu.json");
        jsonFile.add("yinshiyoudu2.json");
        jsonFile.add("yongcanliyi.json");
        jsonFile.add("yonge.json");
        jsonFile.add("yongliu.json");
        jsonFile.add("youqudebeizi.json");
        jsonFile.add("youqudedaoying.json");
        jsonFile.add("yueliangchuan.json");
        jsonFile.add("yundongyuanjihela.json");
        jsonFile.add("yushiliyaoxiaoxin.json");
        jsonFile.add("yuyehuishuijuema.json");
        jsonFile.add("yuzhouhuibaozhama.json");
        jsonFile.add("zaichufangli.json");
        jsonFile.add("zaoshuizaoqijingshenhao.json");
        jsonFile.add("zenyangzhidaodashudenianling.json");
        jsonFile.add("zhaipingguo.json");
        jsonFile.add("zhaobutong.json");
        jsonFile.add("zhaoyazhaoyazhaopengyou.json");
        jsonFile.add("zhenglishujia.json");
        jsonFile.add("zhikashengjiangji.json");
        jsonFile.add("zhiwudeshengzhanghefanzhi.json");
        jsonFile.add("zhiwugendeaomi.json");
        jsonFile.add("zhoumojucan.json");
        jsonFile.add("zhushihenzhongyao.json");
        jsonFile.add("zuogonggongqichedeanquan.json");
        jsonFile.add("zuoxiaoqichedeanquan.json");
        // Last accepted note name. The thumbnail names that follow go into a separate list and
        // carry no extension.
        jsonFile.add("zuozaocao.json");

        // Thumbnail names have no extension, unlike the note names above, so a thumbnail value
        // with one never matches. The two lists are consulted independently. A class whose note is
        // X.json and whose thumbnail is X passes only when X.json is in jsonFile and X is in
        // thumbFile; otherwise only the failing check adds a line.
        thumbFile.add("anquanguomalu");
        thumbFile.add("anquanhaoma");
        thumbFile.add("anwutitezhengpaixu");
        thumbFile.add("badaodepangxie");
        thumbFile.add("baobaoaishuaya");
        thumbFile.add("baobaoaishucai");
        thumbFile.add("baobaochangxishou");
        thumbFile.add("baozhiweishenmebunengyonglaibaoguoshiwu");
        thumbFile.add("beiladeluoyejie");
        thumbFile.add("beiwadeweilan");
        thumbFile.add("beiwajiankangcao");
        thumbFile.add("bijiaochangduan");
        thumbFile.add("bijiaocuxi");
        thumbFile.add("bijiaodaxiao");
        thumbFile.add("bijiaoduoshao");
        thumbFile.add("bijiaogaoai");
        thumbFile.add("bijiaoqingzhong");
        thumbFile.add("bingganhexiangshanggun");
        thumbFile.add("buwandianchazuo");
        thumbFile.add("buwanyisuidewupin");
        thumbFile.add("buyaopagao");
        thumbFile.add("buyaowanhuo");
        thumbFile.add("canguannongchang");
        thumbFile.add("changjiangyouduochang");
        thumbFile.add("chaoshigouwu");
        thumbFile.add("chumenbuyaoluanpao");
        thumbFile.add("chunxiao");
        thumbFile.add("chusai");
        thumbFile.add("cilixiaochuan");
        thumbFile.add("danshuheshuangshu");
        thumbFile.add("dazhenwobupa");
        thumbFile.add("dongwuhuibuhuizuomengni");
        thumbFile.add("duanshengfuyuanshu");
        thumbFile.add("duzigululu");
        // These erge_ entries are matched only against thumbnail values. An identically named
        // entry in the note list has no effect here.
        thumbFile.add("erge_100zhilaoshu");
        thumbFile.add("erge_aiwonijiubaobaowo");
        thumbFile.add("erge_babamamtingwoshuo");
        thumbFile.add("erge_bandenghebiandan");
        thumbFile.add("erge_baobaodelian");
        thumbFile.add("erge_baojiaozi");
        thumbFile.add("erge_bawuertiaoqilai");
        thumbFile.add("erge_benpaobawoniu");
        thumbFile.add("erge_biaoqingge");
        thumbFile.add("erge_budaoweng");
        thumbFile.add("erge_bushangnidedang");
        thumbFile.add("erge_changxiangtongnian");
        thumbFile.add("erge_chouxiaoya");
        thumbFile.add("erge_chuntianlaile");
        thumbFile.add("erge_dahaiaguxiang");
        thumbFile.add("erge_dahuamaohedalianmao");
        thumbFile.add("erge_dangwomentongzaiyiqi");
        thumbFile.add("erge_danyanpidexiaonvsheng");
        thumbFile.add("erge_debodebode");
        thumbFile.add("erge_doudoulong");
        thumbFile.add("erge_duojilihexincun");
        thumbFile.add("erge_ershisijieqi");
        thumbFile.add("erge_fangjiale");
        thumbFile.add("erge_fangshengzheng");
        thumbFile.add("erge_ganmaoge");
        thumbFile.add("erge_geshengyuweixiao");
        thumbFile.add("erge_gongxigongxi");
        thumbFile.add("erge_guaiguaichifange");
        thumbFile.add("erge_haiou");
        thumbFile.add("erge_haopengyou");
        thumbFile.add("erge_honglvdeng");
        thumbFile.add("erge_huanxiyuheqi");
        thumbFile.add("erge_hudiekuaifei");
        thumbFile.add("erge_jiandandekuaile");
        thumbFile.add("erge_jiankangge");
        thumbFile.add("erge_jiankanghaobaobao");
        thumbFile.add("erge_jianyangmao");
        thumbFile.add("erge_jiaoaodedagongji");
        thumbFile.add("erge_jiaoyou");
        thumbFile.add("erge_jiayouge");
        thumbFile.add("erge_jinsetongnian");
        thumbFile.add("erge_kaixuele");
        thumbFile.add("erge_kawayinvhai");
        thumbFile.add("erge_keaiduo");
        thumbFile.add("erge_keaitao");
        thumbFile.add("erge_kuaile");
        thumbFile.add("erge_kuailede00hou");
        thumbFile.add("erge_kuailedexiaozhu");
        thumbFile.add("erge_landuomao");
        thumbFile.add("erge_laoshubanjidan");
        thumbFile.add("erge_liangzhishou");
        thumbFile.add("erge_liangzhixiaoyangyaoguoqiao");
        thumbFile.add("fangfanmoshengren");
        thumbFile.add("feiwuhuanyouji");
        thumbFile.add("feiyuzhendehuifeima");
        // Every entry in this series uses the fenhong spelling. A thumbnail reference with any
        // other spelling finds no match here, even if the note list contains that spelling.
        thumbFile.add("fenhongzhuxiaomeidibaji");
        thumbFile.add("fenhongzhuxiaomeidierji");
        thumbFile.add("fenhongzhuxiaomeidiershibaji");
        thumbFile.add("fenhongzhuxiaomeidiershierji");
        thumbFile.add("fenhongzhuxiaomeidiershiji");
        thumbFile.add("fenhongzhuxiaomeidiershijiuji");
        thumbFile.add("fenhongzhuxiaomeidiershiliuji");
        thumbFile.add("fenhongzhuxiaomeidiershiqiji");
        thumbFile.add("fenhongzhuxiaomeidiershisanji");
        thumbFile.add("fenhongzhuxiaomeidiershisiji");
        thumbFile.add("fenhongzhuxiaomeidiershiwuji");
        thumbFile.add("fenhongzhuxiaomeidiershiyiji");
        thumbFile.add("fenhongzhuxiaomeidijiuji");
        thumbFile.add("fenhongzhuxiaomeidiliuji");
        thumbFile.add("fenhongzhuxiaomeidiqiji");
        thumbFile.add("fenhongzhuxiaomeidisanji");
        thumbFile.add("fenhongzhuxiaomeidisanshibaji");
        thumbFile.add("fenhongzhuxiaomeidisanshierji");
        thumbFile.add("fenhongzhuxiaomeidisanshiji");
        thumbFile.add("fenhongzhuxiaomeidisanshijiuji");
        thumbFile.add("fenhongzhuxiaomeidisanshiliuji");
        thumbFile.add("fenhongzhuxiaomeidisanshiqiji");
        thumbFile.add("fenhongzhuxiaomeidisanshisanji");
        thumbFile.add("fenhongzhuxiaomeidisanshisiji");
        thumbFile.add("fenhongzhuxiaomeidisanshiwuji");
        thumbFile.add("fenhongzhuxiaomeidisanshiyiji");
        thumbFile.add("fenhongzhuxiaomeidishibaji");
        thumbFile.add("fenhongzhuxiaomeidishierji");
        thumbFile.add("fenhongzhuxiaomeidishiji");
        thumbFile.add("fenhongzhuxiaomeidishijiuji");
        thumbFile.add("fenhongzhuxiaomeidishiliuji");
        thumbFile.add("fenhongzhuxiaomeidishiqiji");
        thumbFile.add("fenhongzhuxiaomeidishisanji");
        thumbFile.add("fenhongzhuxiaomeidishisiji");
        thumbFile.add("fenhongzhuxiaomeidishiwuji");
        thumbFile.add("fenhongzhuxiaomeidishiyiji");
        thumbFile.add("fenhongzhuxiaomeidisiji");
        thumbFile.add("fenhongzhuxiaomeidisishiji");
        thumbFile.add("fenhongzhuxiaomeidiwuji");
        thumbFile.add("fenhongzhuxiaomeidiyiji");
        thumbFile.add("fennudexiaoniao");
        thumbFile.add("fentangdou");
        thumbFile.add("fudeguyuancaosongbie");
        // Written in plain ASCII, without the non-ASCII letter that the matching note entry
        // contains. A thumbnail value that contains that letter equals no entry here and is
        // reported.
        thumbFile.add("fuxidanyunmuaoeiujishengmubpmfdtnl");
        thumbFile.add("gongyuanlideanquan");
        thumbFile.add("gudaiyongju");
        thumbFile.add("guitusaipao");
        thumbFile.add("gulangyuexing");
        thumbFile.add("guojiadili");
        thumbFile.add("guoxue_danyishunmu");
        thumbFile.add("guoxue_fumiyangqin");
        thumbFile.add("guoxue_lurufengqin");
        thumbFile.add("guoxue_maishenzangfu");
        thumbFile.add("guoxue_niezhitongxin");
        thumbFile.add("guoxue_qinchangtaoyao");
        thumbFile.add("guoxue_xiaogandongtian");
        thumbFile.add("guoxue_xingyonggongmu");
        thumbFile.add("guxilashiwaijuyuanjuesebanyan");
        thumbFile.add("hua");
        thumbFile.add("huanghelousongmenghaoranzhiguangling");
        thumbFile.add("hulihewuya");
        thumbFile.add("huliyuputao");
        thumbFile.add("hutudepike");
        // Names starting with icon_ appear only in this list, so they only let thumbnail
        // references with exactly these values pass. A note reference with the same stem would
        // still be reported.
        thumbFile.add("icon_course_oxford");
        thumbFile.add("icon_huaju_pigs");
        thumbFile.add("icon_huaju_santa");
        thumbFile.add("jialideweixian");
        thumbFile.add("jianbuduandeshoupa");
        thumbFile.add("jiangnanfengliguinian");
        thumbFile.add("jiangxue");
        thumbFile.add("jiankangdeyachi");
        thumbFile.add("jidanfulishiyan");
        thumbFile.add("jingyesi");
        thumbFile.add("jiuyuejiuriyishandongxiongdi");
        thumbFile.add("jiweishenmechixiaoshizi");
        thumbFile.add("jueju");
        thumbFile.add("juesetiyanji");
        thumbFile.add("keaidemao");
        thumbFile.add("konglongdajiemi");
        thumbFile.add("kongqueweishenmeaikaiping");
        thumbFile.add("lajinmamabiezoudiu");
        thumbFile.add("lalagou");
        thumbFile.add("langlaile");
        thumbFile.add("lansexiaokaola_beibeidazhaohu");
        thumbFile.add("lansexiaokaola_beibeikaidian");
        thumbFile.add("lansexiaokaola_beibeimaidongxiqu");
        thumbFile.add("lansexiaokaola_beibeiqijiaotache");
        thumbFile.add("lansexiaokaola_beibeiquhaibian");
        thumbFile.add("lansexiaokaola_beibeisazhongzi");
        thumbFile.add("lansexiaokaola_beibeiwanxuequ");
        thumbFile.add("lansexiaokaola_beibeiwanyanse");
        thumbFile.add("lansexiaokaola_beibeixiezhenqu");
        thumbFile.add("lansexiaokaola_beibeixizaoqu");
        thumbFile.add("lansexiaokaola_beibeizaihaibianwan");
        thumbFile.add("lansexiaokaola_changgechanggebeibei");
        thumbFile.add("lansexiaokaola_duziele");
        thumbFile.add("lansexiaokaola_quyouzhiyuan");
        thumbFile.add("lansexiaokaola_yigerenchuanyifu");
        thumbFile.add("laoshuxihuankendongxishiyinweimeichibaoma");
        thumbFile.add("lelexiaohuaxiandemo");
        thumbFile.add("lengdongdashi");
        thumbFile.add("lengyinbingshuibieduohe");
        thumbFile.add("luzhai");
        thumbFile.add("lvdong_anmowu");
        thumbFile.add("lvdong_banqulianchangwoxuebabakaifeiji");
        thumbFile.add("lvdong_bianmoshuwu");
        thumbFile.add("lvdong_caoqunwu");
        thumbFile.add("lvdong_chaorenwu");
        thumbFile.add("lvdong_chuanyifuwu");
        thumbFile.add("lvdong_dasaowu");
        thumbFile.add("lvdong_dawenziwu");
        thumbFile.add("lvdong_daxiangwu");
        thumbFile.add("lvdong_dianfengshanwu");
        thumbFile.add("lvdong_dianhuawu");
        thumbFile.add("lvdong_gequlianchang");
        thumbFile.add("lvdong_gongfuwu");
        thumbFile.add("lvdong_gongjiwu");
        thumbFile.add("lvdong_gongxiwu");
        thumbFile.add("lvdong_houziwu");
        thumbFile.add("lvdong_jiaotongjingchawu");
        thumbFile.add("lvdong_jintianxingqijiwu");
        thumbFile.add("lvdong_kanyishengwu");
        thumbFile.add("lvdong_laladuiwu");
        thumbFile.add("lvdong_mifengwu");
        thumbFile.add("lvdong_niuniuwu");
        thumbFile.add("lvdong_niuzaiwu");
        thumbFile.add("lvdong_nongfuwu");
        thumbFile.add("lvdong_penshuichiwu");
        thumbFile.add("lvdong_qiaqiawu");
        thumbFile.add("lvdong_qiewu");
        thumbFile.add("lvdong_quanjiwu");
        thumbFile.add("lvdong_renzhewu");
        thumbFile.add("lvdong_shuayawu");
        thumbFile.add("lvdong_tanglangwu");
        thumbFile.add("lvdong_tianewu");
        thumbFile.add("lvdong_ticaowu");
        thumbFile.add("lvdong_tuboshuwu");
        thumbFile.add("lvdong_yayawu");
        thumbFile.add("lvdong_yingdianwu");
        thumbFile.add("lvdong_yinghuochongwu");
        thumbFile.add("lvdong_youleyuanwu");
        thumbFile.add("lvdong_yueduiwu");
        thumbFile.add("lvdong_yuerwu");
        thumbFile.add("lvdong_zhangyuwu");
        thumbFile.add("lvdong_zhaolaohuwu");
        thumbFile.add("lvdong_zuobingganwu");
        thumbFile.add("lvdong_zuocaiwu");
        thumbFile.add("maomiweishenmedouyaoliuhuzi");
        thumbFile.add("mayibaoen");
        thumbFile.add("mayiyoujizhiyanjing");
        thumbFile.add("meilideyu");
        thumbFile.add("nanhainvhaisheigengcongming");
        thumbFile.add("naozhongxiaochaoren");
        thumbFile.add("niaoeryexizaoma");
        thumbFile.add("niaoweishenmehuifei");
        thumbFile.add("nihongdengdeyanseshicongnalilaide");
        // Written in lowercase, while the note list holds OxfordDemo.json. Both comparisons are
        // case-sensitive, so a class passes both checks only with the capitalized note name and
        // this lowercase thumbnail name.
        thumbFile.add("oxforddemo");
        thumbFile.add("pangxieweishenmezongshihengxingbadao");
        thumbFile.add("paobubisai");
        thumbFile.add("piaoliangdezhihua");
        thumbFile.add("pingpangqiuhuitiaowu");
        thumbFile.add("pugongying");
        thumbFile.add("qianniuhua");
        thumbFile.add("qingwawangzi");
        thumbFile.add("qixianshengmiaoxiaojiediyiji_01");
        thumbFile.add("qixianshengmiaoxiaojiediyiji_02");
        thumbFile.add("qixianshengmiaoxiaojiediyiji_03");
        thumbFile.add("qixianshengmiaoxiaojiediyiji_04");
        thumbFile.add("qixianshengmiaoxiaojiediyiji_05");
        thumbFile.add("qixianshengmiaoxiaojiediyiji_06");
        thumbFile.add("qixianshengmiaoxiaojiediyiji_07");
        thumbFile.add("qixianshengmiaoxiaojiediyiji_08");
        thumbFile.add("qixianshengmiaoxiaojiediyiji_09");
        thumbFile.add("qixianshengmiaoxiaojiediyiji_10");
        thumbFile.add("qixianshengmiaoxiaojiediyiji_11");
        thumbFile.add("qixianshengmiaoxiaojiediyiji_12");
        thumbFile.add("qixianshengmiaoxiaojiediyiji_13");
        thumbFile.add("qixianshengmiaoxiaojiediyiji_14");
        thumbFile.add("qixianshengmiaoxiaojiediyiji_15");
        thumbFile.add("qqqie");
        thumbFile.add("qufenmandekongdeyiban");
        thumbFile.add("renshi5he6");
        thumbFile.add("renshihanzi_danrenpang");
        thumbFile.add("renshihanzi_rizipang");
        thumbFile.add("renshihanzi_sandianshui");
        thumbFile.add("renshihanzi_shizipang");
        thumbFile.add("renshihanzi_tuzipang");
        thumbFile.add("renshihanzihemigua");
        thumbFile.add("renshihanzimukouya");
        thumbFile.add("renshihanziniaoquanniuyang");
        thumbFile.add("renshihanziriyunyue");
        thumbFile.add("renshihongsehuangselvse");
        thumbFile.add("renshijiaosipang");
        thumbFile.add("renshishuzi0");
        thumbFile.add("renshitixingyuanxing");
        thumbFile.add("renshiyuanxinghechangfangxing");
        thumbFile.add("renshiyuzitou");
        thumbFile.add("renshizaochenhewanshang");
        thumbFile.add("renshizhengfangxinghesanjiaoxing");
        thumbFile.add("ribenmuoujujuesebanyan");
        thumbFile.add("rouleibunengshao");
        // The stems of entries such as this one have no note entry with the same spelling.
        // Matching never relates the two lists, so these names only affect the thumbnail check.
        thumbFile.add("sanyineidejiafa");
        thumbFile.add("sanyineidejianfa");
        thumbFile.add("sanzhixiaozhu_shang");
        thumbFile.add("sanzhixiaozhu_xia");
        // Underscore before the number here. A thumbnail written with the hyphen used by the
        // sanzijing note names, such as "sanzijing-01", equals no entry and is reported.
        thumbFile.add("sanzijing_01");
        thumbFile.add("sanzijing_02");
        thumbFile.add("sanzijing_03");
        thumbFile.add("sanzijing_04");
        thumbFile.add("sanzijing_05");
        thumbFile.add("sanzijing_06");
        thumbFile.add("sanzijing_07");
        thumbFile.add("sanzijing_08");
        thumbFile.add("sanzijing_09");
        thumbFile.add("sanzijing_10");
        thumbFile.add("sanzijing_11");
        thumbFile.add("sanzijing_12");
        thumbFile.add("sanzijing_13");
        thumbFile.add("sanzijing_14");
        thumbFile.add("sanzijing_15");
        thumbFile.add("sanzijing_16");
        thumbFile.add("shangxialoutideanquan");
        thumbFile.add("shangyoueryuan");
        thumbFile.add("shanhushidongwuhaishizhiwu");
        thumbFile.add("shengqideqiqiu");
        thumbFile.add("shenqidefeizao");
        thumbFile.add("shenqidejiadian");
        thumbFile.add("shiwubieluanchi");
        thumbFile.add("shixianyoujihaiyouxianyoudan");
        // Entries like this one exist only in the thumbnail list. A thumbnail reference with this
        // value passes, while a note reference with the same stem plus .json would still be
        // reported.
        thumbFile.add("shougong_zhongqiujieheka");
        thumbFile.add("shuayage");
        thumbFile.add("shucaiwawa");
        thumbFile.add("shudezucheng");
        thumbFile.add("shuiguodian");
        thumbFile.add("shuzibaobao");
        thumbFile.add("shuzige_er");
        thumbFile.add("shuzige_yi");
        thumbFile.add("sibuhuaidezhijin");
        thumbFile.add("sidejiafa");
        thumbFile.add("sidejianfa");
        thumbFile.add("tancaidezhibei");
        thumbFile.add("tiankongweishenmeyoucaihong");
        thumbFile.add("tiankongweishenmeyouyun");
        thumbFile.add("tiaopidefuhao");
        thumbFile.add("tiaopidejidan");
        thumbFile.add("tiyanliangdeshouheng");
        thumbFile.add("tuoniaoweishenmebatoumaijinshazili");
        thumbFile.add("wanglushanpubu");
        thumbFile.add("wangtianmenshan");
        thumbFile.add("weishenmebanmashenshanghuizhangchubanwen");
        thumbFile.add("weishenmebaozixihuanbashiwuguazaishushang");
        thumbFile.add("weishenmebeijimeiyouqie");
        thumbFile.add("weishenmedaxiangyongbizixishuishibuhuibeiqiang");
        thumbFile.add("weishenmedaxinglixihuanchuizijidexiongbu");
        thumbFile.add("weishenmedayannanfeishixihuanpaichengyizihuorenzi");
        thumbFile.add("weishenmedongtianshicangyingjiuhuisi");
        thumbFile.add("weishenmedongtianshikanbudaoqingwa");
        thumbFile.add("weishenmegoushisemang");
        thumbFile.add("weishenmelianghongdengshibunengguomalu");
        thumbFile.add("weishenmemaquezaidimianshangshixihuantiao");
        thumbFile.add("weishenmemayixiayuqianyaobanjia");
        thumbFile.add("weishenmeniaoershuijueshibuhuicongshushangdiaoxialai");
        thumbFile.add("weishenmeniaoerxihuannaoyumao");
        thumbFile.add("weishenmeniaoerzaidianxianganshangbuhuichudian");
        thumbFile.add("weishenmeniukandaohongsehuifanu");
        thumbFile.add("weishenmeqingtingxihuandianshui");
        thumbFile.add("weishenmeqingwazhichihuodedongxi");
        thumbFile.add("weishenmeshejingchangtushetou");
        thumbFile.add("weishenmeshemeiyoujiaoyenengpadehenkuai");
        thumbFile.add("weishenmetuoniaobunengfei");
        thumbFile.add("weishenmewenzixihuandingren");
        thumbFile.add("weishenmewuguideshouminghenzhang");
        thumbFile.add("weishenmexiangrikuixihuanmianxiangtaiyang");
        thumbFile.add("weishenmexiezidexueshiqingsede");
        thumbFile.add("weishenmexiezizaiheianzhonghuifaguang");
        thumbFile.add("weishenmeyaoshuaya");
        thumbFile.add("weishenmeyewanshimaodeshilibirendeshiliyaohao");
        thumbFile.add("weishenmeyouderenshisemang");
        thumbFile.add("weishenmeyoufeng");
        thumbFile.add("weishenmeyoushigouyechizhiwu");
        thumbFile.add("weishenmeyouxieniaoeryidaodongtianshijiuxiangnanfangfei");
        thumbFile.add("weishenmeyuhuiyoulin");
        thumbFile.add("weishenmeyusideshihouhuifuzaishuimian");
        thumbFile.add("weishenmeyuzaishuiliyenengkanqingchu");
        thumbFile.add("weishenmhuixiayu");
        // Thumbnail and note entries with similar stems are compared separately. This entry
        // accepts only a thumbnail reference spelled exactly this way, whatever the note list
        // holds for a similar stem.
        thumbFile.add("weishimayouluzhu");
        thumbFile.add("wenmingjiaotanliyi");
        thumbFile.add("wenmingxiaozhuren");
        thumbFile.add("wobuluanchidongxi");
        thumbFile.add("wocongnalilai");
        thumbFile.add("wodehaomama");
        thumbFile.add("wodepixietataxiang");
        thumbFile.add("wodexiaoji");
        thumbFile.add("wohuidadianhua");
        thumbFile.add("wohuidazhaohu");
        thumbFile.add("wohuiguomalu");
        thumbFile.add("woniuyuhuangliniao");
        thumbFile.add("woshiyigefenshuajiang");
        thumbFile.add("woshuawodexiaoyachi");
        thumbFile.add("wozhendehenbucuo");
        thumbFile.add("wudejiafa");
        thumbFile.add("wudejianfa");
        thumbFile.add("wuyaheshui");
        thumbFile.add("xiaogezi");
        thumbFile.add("xiaohouzixiashan");
        thumbFile.add("xiaohuangren");
        thumbFile.add("xiaokedouzhaomama");
        thumbFile.add("xiaomaguohe");
        thumbFile.add("xiaomaodiaoyu");
        thumbFile.add("xiaopiqiu");
        thumbFile.add("xiaoshentidaaomi");
        thumbFile.add("xiaoxiaodewo_ailidedapenti");
        thumbFile.add("xiaoxiaodewo_ailideshengriliwu");
        thumbFile.add("xiaoxiaodewo_baibianyusan");
        thumbFile.add("xiaoxiaodewo_cantingyouxi");
        thumbFile.add("xiaoxiaodewo_keshuiniaodejingxi");
        thumbFile.add("xiaoxiaodewo_kuailedeweishengdasao");
        thumbFile.add("xiaoxiaodewo_qimiaodeyinyue");
        thumbFile.add("xiaoxiaodewo_qiunaqule");
        thumbFile.add("xiaoxiaodewo_shenqidedianhua");
        thumbFile.add("xiaoxiaodewo_taoqidexiaoyunduo");
        thumbFile.add("xiaoxiaodewo_tiaosheng");
        thumbFile.add("xiaoxiaodewo_xiangpianlidexiansuo");
        thumbFile.add("xiaoxiaodewo_xubiexiapaohudie");
        thumbFile.add("xiaoxiaodewo_yiqichuipaopao");
        thumbFile.add("xiaoxiaodewo_yiqitiaowu");
        thumbFile.add("xiaoxiaoxiaofangyuan");
        thumbFile.add("xiaoxindaoju");
        thumbFile.add("xiaoxinkaishui");
        thumbFile.add("xiaoxinpengzhuang");
        thumbFile.add("xiaoxuehua");
        thumbFile.add("xiaoyazi");
        thumbFile.add("xiaoyushashasha");
        thumbFile.add("xiaozhipianliliangda");
        thumbFile.add("xiatianshidongwushizenyangbishude");
        thumbFile.add("xiayutianxiaoniaozenyangbiyu");
        thumbFile.add("xiguanchuihua_yanhuaduoduojiaoxueluxiang");
        thumbFile.add("xingzhuangzhimi");
        // xingzhuangzhimishang and xingzhuangzhimixia are distinct from xingzhuangzhimi. contains
        // tests equality, not prefixes, so each form needs its own entry to be accepted.
        thumbFile.add("xingzhuangzhimishang");
        thumbFile.add("xingzhuangzhimixia");
        // Thumbnail number pairs are separate literals. A pair with no entry in this list is
        // reported by the thumbnail check even when the note list has that pair.
        thumbFile.add("xuexi1he2");
        thumbFile.add("xuexi3he4");
        thumbFile.add("xuexi7he8");
        thumbFile.add("xuexi9he10");
        thumbFile.add("xuexibianti");
        thumbFile.add("xuexidanyunmuaoe");
        // Plain ASCII spelling again. A thumbnail value that ends with the non-ASCII letter used
        // by the matching note entry would not be equal to this entry.
        thumbFile.add("xuexidanyunmuiu");
        thumbFile.add("xuexierdengfen");
        thumbFile.add("xuexiqianhou");
        thumbFile.add("xuexishangxia");
        thumbFile.add("xuexishengmubpmf");
        thumbFile.add("xuexishengmudtnl");
        thumbFile.add("xuexishengmugkh");
        thumbFile.add("xuexishengmujqx");
        thumbFile.add("xuexishengmuzcs");
        thumbFile.add("xuexixianglinshu");
        thumbFile.add("xuexixushu");
        thumbFile.add("xuexiziranceliang");
        thumbFile.add("xuexizuoyou");
        thumbFile.add("yachidegushi");
        thumbFile.add("yaolan");
        thumbFile.add("yaorendedianqi");
        thumbFile.add("yihexuduo");

        // The blank line above has no effect: entries on both sides of it go into the same
        // thumbFile list.
        thumbFile.add("yinghuochong");
        thumbFile.add("yinghuochongdemimi");
        thumbFile.add("yingyuerge_gladtomeetyou");
        thumbFile.add("yingyuerge_goodafternoon");
        thumbFile.add("yingyuerge_goodevening");
        thumbFile.add("yingyuerge_goodmorning");
        thumbFile.add("yingyuerge_hello");
        thumbFile.add("yingyuerge_howareyou");
        thumbFile.add("yingyuerge_howoldareyou");
        thumbFile.add("yingyuerge_whatsyourname");
        thumbFile.add("yingzidemimi");
        thumbFile.add("yinshiyoudu");
        thumbFile.add("yongcanliyi");
        thumbFile.add("yonge");
        thumbFile.add("yongliu");
        thumbFile.add("youqudebeizi");
        thumbFile.add("youqudedaoying");
        thumbFile.add("yueliangchuan");
        thumbFile.add("yundongyuanjihela");
        thumbFile.add("yushiliyaoxiaoxin");
        thumbFile.add("yuyehuishuijuema");
        thumbFile.add("yuzhouhuibaozhama");
        thumbFile.add("zaichufangli");
        thumbFile.add("zaoshuizaoqijingshenhao");
        thumbFile.add("zenyangzhidaodashudenianling");
        thumbFile.add("zhaipingguo");
        thumbFile.add("zhaobutong");
        thumbFile.add("zhaoyazhaoyazhaopengyou");
        thumbFile.add("zhenglishujia");
        thumbFile.add("zhikashengjiangji");
        thumbFile.add("zhiwudeshengzhanghefanzhi");
        thumbFile.add("zhiwugendeaomi");
        thumbFile.add("zhoumojucan");
        thumbFile.add("zhushihenzhongyao");
        thumbFile.add("zuogonggongqichedeanquan");
        thumbFile.add("zuoxiaoqichedeanquan");
        // Final entry. Once this method returns, the scan methods only read the two lists, so
        // every tap checks against the same contents.
        thumbFile.add("zuozaocao");
    }

}
