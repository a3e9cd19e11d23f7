/*
 * Works out which bundled lesson note files and thumbnail image names no course entry refers to,
 * and reports them through the debug log. The constructor fills two name lists: one of note file
 * names ending in ".json", and one of bare image names. run then parses course1.json and
 * matters.json from the app assets with the shared Gson instance, gathers every ClassItem from
 * both, and strikes each item's classNote and classThumb from those lists. Whatever is left in
 * each list is logged: notes first, then a separator line, then images. Nothing is deleted on disk
 * by this code; the log output is the whole result.
 */
package com.melrenex.teacher.socket;

import com.google.gson.reflect.TypeToken;
import com.melrenex.teacher.MainApplication;
import com.melrenex.teacher.pojo.ClassItem;
import com.melrenex.teacher.pojo.CourseItem;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends Thread so the two asset reads, the JSON parsing and the list scans can run off the
 * caller's thread. That only happens through start(); calling run() directly does the same work on
 * the calling thread. The three public lists are the only state, and run both reads and narrows
 * them.
 */
public class DelUnusedFileThread extends Thread{

    /**
     * Candidate note file names, compared by exact, case-sensitive String.equals against
     * ClassItem.classNote values. initJson fills it in the constructor and run shrinks it. After
     * run finishes, each name still here was referenced by no ClassItem from either asset file.
     */
    public ArrayList<String> jsonArray = new ArrayList<String>();
    /**
     * Candidate image names without any extension, compared by exact String.equals against
     * ClassItem.classThumb. A classThumb such as "guomalu.png" would not match the entry
     * "guomalu". The stored thumb values must use the same bare form for an entry to be struck.
     */
    public ArrayList<String> drawableArray = new ArrayList<String>();
    /**
     * Collects every ClassItem from both asset files during run: first those of course1.json, then
     * those of matters.json. It starts empty and is only ever appended to. Calling run twice on
     * one instance would hold each item twice, which doubles the logged counts but does not change
     * which names get struck.
     */
    public ArrayList<ClassItem> classItem = new ArrayList<ClassItem>();


    /**
     * Builds both candidate lists up front so run has nothing left to prepare. The constructor
     * does no asset or JSON work, only a log line and two in-memory fills, so it is cheap to
     * create the object on any thread before calling start().
     */
    public DelUnusedFileThread(){
        CommonUtil.trackLogDebug("new DelUnusedFileThread");
        // initJson and initDrawable fill separate lists and do not depend on each other, so their
        // order here does not matter. Both must finish before run starts subtracting, and the
        // constructor ensures that by completing them before it returns.
        initJson();
        initDrawable();
    }

    /**
     * Fills drawableArray with the fixed set of image names to check. Entries carry no extension
     * and are matched against classThumb as whole strings. Prefixed groups in this list are
     * treated exactly like the other entries; run never looks at prefixes.
     */
    private void initDrawable() {
        // The order of these adds only sets the order in which leftover names appear in the log,
        // because matching in run finds a value anywhere in the list. run removes at most one
        // occurrence per ClassItem. A name added twice would therefore need two referencing items
        // before it stopped being logged.
        drawableArray.add("aihugonggongsheshi");
        drawableArray.add("aihuhuanjingbuluantuluanhua");
        drawableArray.add("aixiziyuanjujueyicixing");
        drawableArray.add("anquanguomalu");
        drawableArray.add("baobaoaishucai");
        drawableArray.add("baobaoaishuiguo");
        drawableArray.add("baobaochangheshui");
        drawableArray.add("baozhiweishenmebunengyonglaibaoguoshiwu");
        drawableArray.add("beiladeluoyejie");
        drawableArray.add("beiwadeweilan");
        drawableArray.add("beiwajiankangcao");
        drawableArray.add("bianfeiweibaohuanbaojieyue");
        drawableArray.add("bijiaocuxi");
        drawableArray.add("bijiaoduoshao");
        drawableArray.add("bijiaoqingzhong");
        drawableArray.add("bingganhexiangshanggun");
        drawableArray.add("busuididaxiaobianwenmingyouweisheng");
        drawableArray.add("buwanfeizaopaopao");
        drawableArray.add("buyaomowo");
        drawableArray.add("buyaotanchi");
        drawableArray.add("buyaozou");
        drawableArray.add("changjiangyouduochang");
        drawableArray.add("chengcheanquan");
        drawableArray.add("chufangli");
        drawableArray.add("cilixiaochuan");
        drawableArray.add("danshuheshuangshu");
        drawableArray.add("dazhenwobupa");
        drawableArray.add("duoheshui");
        drawableArray.add("duzigululu");
        drawableArray.add("erge_100zhilaoshu");
        drawableArray.add("erge_aiwonijiubaobaowo");
        drawableArray.add("erge_babamamtingwoshuo");
        drawableArray.add("erge_babaqunaer");
        drawableArray.add("erge_bandenghebiandan");
        drawableArray.add("erge_baobaodelian");
        drawableArray.add("erge_baojiaozi");
        drawableArray.add("erge_bawuertiaoqilai");
        drawableArray.add("erge_benpaobawoniu");
        drawableArray.add("erge_biaoqingge");
        drawableArray.add("erge_budaoweng");
        drawableArray.add("erge_bushangnidedang");
        drawableArray.add("erge_changxiangtongnian");
        drawableArray.add("erge_chouxiaoya");
        drawableArray.add("erge_chuntianlaile");
        drawableArray.add("erge_dahaiaguxiang");
        drawableArray.add("erge_dahuamaohedalianmao");
        drawableArray.add("erge_dangwomentongzaiyiqi");
        drawableArray.add("erge_danyanpidexiaonvsheng");
        drawableArray.add("erge_debodebode");
        drawableArray.add("erge_diadida");
        drawableArray.add("erge_diqiuxiaoweishi");
        drawableArray.add("erge_dongtiandetonghua");
        drawableArray.add("erge_doudoulong");
        drawableArray.add("erge_duojilihexincun");
        drawableArray.add("erge_ershisijieqi");
        drawableArray.add("erge_ezhige");
        drawableArray.add("erge_fangjiale");
        drawableArray.add("erge_fangshengzheng");
        drawableArray.add("erge_fanzhuozhige");
        drawableArray.add("erge_ganmaoge");
        drawableArray.add("erge_ganmaozhentaoyan");
        drawableArray.add("erge_ganzhichengzhangdeshenqi");
        drawableArray.add("erge_geshengyuweixiao");
        drawableArray.add("erge_gongxigongxi");
        drawableArray.add("erge_guaiguaichifange");
        drawableArray.add("erge_haiou");
        drawableArray.add("erge_haopengyou");
        drawableArray.add("erge_honglvdeng");
        drawableArray.add("erge_huanxiyuheqi");
        drawableArray.add("erge_hudiekuaifei");
        drawableArray.add("erge_jiandandekuaile");
        drawableArray.add("erge_jiankangge");
        drawableArray.add("erge_jiankanghaobaobao");
        drawableArray.add("erge_jianyangmao");
        drawableArray.add("erge_jiaoaodedagongji");
        drawableArray.add("erge_jiaoyou");
        drawableArray.add("erge_jiayouge");
        drawableArray.add("erge_jinsetongnian");
        drawableArray.add("erge_kaixuele");
        drawableArray.add("erge_kawayinvhai");
        drawableArray.add("erge_keaiduo");
        drawableArray.add("erge_keaitao");
        drawableArray.add("erge_kuaile");
        drawableArray.add("erge_kuailede00hou");
        drawableArray.add("erge_kuailedexiaozhu");
        drawableArray.add("erge_landuomao");
        drawableArray.add("erge_laoshubanjidan");
        drawableArray.add("erge_liangzhishou");
        drawableArray.add("erge_liangzhixiaoyangyaoguoqiao");
        drawableArray.add("fanqianyaoxishou");
        drawableArray.add("fenhongzhuxiaomeidibaji");
        drawableArray.add("fenhongzhuxiaomeidierji");
        drawableArray.add("fenhongzhuxiaomeidiershibaji");
        drawableArray.add("fenhongzhuxiaomeidiershierji");
        drawableArray.add("fenhongzhuxiaomeidiershiji");
        drawableArray.add("fenhongzhuxiaomeidiershijiuji");
        drawableArray.add("fenhongzhuxiaomeidiershiliuji");
        drawableArray.add("fenhongzhuxiaomeidiershiqiji");
        drawableArray.add("fenhongzhuxiaomeidiershisanji");
        drawableArray.add("fenhongzhuxiaomeidiershisiji");
        drawableArray.add("fenhongzhuxiaomeidiershiwuji");
        drawableArray.add("fenhongzhuxiaomeidiershiyiji");
        drawableArray.add("fenhongzhuxiaomeidijiuji");
        drawableArray.add("fenhongzhuxiaomeidiliuji");
        drawableArray.add("fenhongzhuxiaomeidiqiji");
        drawableArray.add("fenhongzhuxiaomeidisanji");
        drawableArray.add("fenhongzhuxiaomeidisanshibaji");
        drawableArray.add("fenhongzhuxiaomeidisanshierji");
        drawableArray.add("fenhongzhuxiaomeidisanshiji");
        drawableArray.add("fenhongzhuxiaomeidisanshijiuji");
        drawableArray.add("fenhongzhuxiaomeidisanshiliuji");
        drawableArray.add("fenhongzhuxiaomeidisanshiqiji");
        drawableArray.add("fenhongzhuxiaomeidisanshisanji");
        drawableArray.add("fenhongzhuxiaomeidisanshisiji");
        drawableArray.add("fenhongzhuxiaomeidisanshiwuji");
        drawableArray.add("fenhongzhuxiaomeidisanshiyiji");
        drawableArray.add("fenhongzhuxiaomeidishibaji");
        drawableArray.add("fenhongzhuxiaomeidishierji");
        drawableArray.add("fenhongzhuxiaomeidishiji");
        drawableArray.add("fenhongzhuxiaomeidishijiuji");
        drawableArray.add("fenhongzhuxiaomeidishiqiji");
        drawableArray.add("fenhongzhuxiaomeidishisanji");
        drawableArray.add("fenhongzhuxiaomeidishisiji");
        drawableArray.add("fenhongzhuxiaomeidishiwuji");
        drawableArray.add("fenhongzhuxiaomeidishiyiji");
        drawableArray.add("fenhongzhuxiaomeidisiji");
        drawableArray.add("fenhongzhuxiaomeidisishiji");
        drawableArray.add("fenhongzhuxiaomeidiwuji");
        drawableArray.add("fenhongzhuxiaomeidiyiji");
        drawableArray.add("gonggongchangsuojiangwenmingdajiadouyouhaoxinqing");
        drawableArray.add("guanailaorenfengxianaixin");
        drawableArray.add("gudaiyongju");
        drawableArray.add("guomalu");
        drawableArray.add("guxilashiwaijuyuanjuesebanyan");
        drawableArray.add("huaduanxian_yuzhongchitang");
        drawableArray.add("huaduanxian_yuzhongchitangjiaoxueluxiang");
        drawableArray.add("hutudepike");
        drawableArray.add("jiankangdeyachi");
        drawableArray.add("jienengdengzhenbang");
        drawableArray.add("jieyueshuiziyuan");
        drawableArray.add("juesetiyanji");
        drawableArray.add("keaidemao");
        drawableArray.add("lajibuluanrengjuzhixianwenming");
        drawableArray.add("lalagou");
        drawableArray.add("laodongzuiguangrong");
        drawableArray.add("laoshuxihuankendongxishiyinweimeichibaoma");
        drawableArray.add("lisuobunengjiqingrenlaibangmang");
        drawableArray.add("lvdong_anmowu");
        drawableArray.add("lvdong_banqulianchangwoxuebabakaifeiji");
        drawableArray.add("lvdong_bianmoshuwu");
        drawableArray.add("lvdong_caoqunwu");
        drawableArray.add("lvdong_chaorenwu");
        drawableArray.add("lvdong_chuanyifuwu");
        drawableArray.add("lvdong_dasaowu");
        drawableArray.add("lvdong_dawenziwu");
        drawableArray.add("lvdong_daxiangwu");
        drawableArray.add("lvdong_dianfengshanwu");
        drawableArray.add("lvdong_dianhuawu");
        drawableArray.add("lvdong_gequlianchang");
        drawableArray.add("lvdong_gongfuwu");
        drawableArray.add("lvdong_gongjiwu");
        drawableArray.add("lvdong_gongxiwu");
        drawableArray.add("lvdong_houziwu");
        drawableArray.add("lvdong_jiaotongjingchawu");
        drawableArray.add("lvdong_jintianxingqijiwu");
        drawableArray.add("lvdong_kanyishengwu");
        drawableArray.add("lvdong_laladuiwu");
        drawableArray.add("lvdong_mifengwu");
        drawableArray.add("lvdong_niuniuwu");
        drawableArray.add("lvdong_niuzaiwu");
        drawableArray.add("lvdong_nongfuwu");
        drawableArray.add("lvdong_penshuichiwu");
        drawableArray.add("lvdong_qiaqiawu");
        drawableArray.add("lvdong_qiewu");
        drawableArray.add("lvdong_quanjiwu");
        drawableArray.add("lvdong_renzhewu");
        drawableArray.add("lvdong_shuayawu");
        drawableArray.add("lvdong_tanglangwu");
        drawableArray.add("lvdong_tianewu");
        drawableArray.add("lvdong_ticaowu");
        drawableArray.add("lvdong_tuboshuwu");
        drawableArray.add("lvdong_xiaohuamaowu");
        drawableArray.add("lvdong_yayawu");
        drawableArray.add("lvdong_yingdianwu");
        drawableArray.add("lvdong_yinghuochongwu");
        drawableArray.add("lvdong_yinyueduanjuhaopengyou");
        drawableArray.add("lvdong_youleyuanwu");
        drawableArray.add("lvdong_yueduiwu");
        drawableArray.add("lvdong_yuerwu");
        drawableArray.add("lvdong_zhangyuwu");
        drawableArray.add("lvdong_zhaolaohuwu");
        drawableArray.add("lvdong_zuobingganwu");
        drawableArray.add("lvdong_zuocaiwu");
        drawableArray.add("mamaqunale");
        drawableArray.add("meilaohuanchuang_dongwushijie");
        drawableArray.add("meilaohuanchuang_duocaideqiutian");
        drawableArray.add("meilaohuangchaung_xinniandaomeiyangyang");
        drawableArray.add("meilideyu");
        drawableArray.add("meishudianan_xiaoxiangkuang");
        drawableArray.add("meishudianan_xiaoxiangkuangjiaoxueluxiang");
        drawableArray.add("moshengrenzoukai");
        drawableArray.add("nanhainvhaisheigengcongming");
        drawableArray.add("naozhongxiaochaoren");
        drawableArray.add("nihongdengdeyanseshicongnalilaide");
        drawableArray.add("oxforddemo");
        drawableArray.add("qingwawangzi");
        drawableArray.add("qufenmandekongdeyiban");
        drawableArray.add("renshishuzi0");
        drawableArray.add("renshitixingyuanxing");
        drawableArray.add("renshizaochenhewanshang");
        drawableArray.add("ribenmuoujujuesebanyan");
        drawableArray.add("rouleibunengshao");
        // These numbered names use underscores. run compares them only with classThumb, never with
        // the note list, so they are matched independently of the hyphenated note names in
        // jsonArray.
        drawableArray.add("sanzijing_01");
        drawableArray.add("sanzijing_02");
        drawableArray.add("sanzijing_03");
        drawableArray.add("sanzijing_04");
        drawableArray.add("sanzijing_05");
        drawableArray.add("sanzijing_06");
        drawableArray.add("sanzijing_07");
        drawableArray.add("sanzijing_08");
        drawableArray.add("sanzijing_09");
        drawableArray.add("sanzijing_10");
        drawableArray.add("sanzijing_11");
        drawableArray.add("sanzijing_12");
        drawableArray.add("sanzijing_13");
        drawableArray.add("sanzijing_14");
        drawableArray.add("sanzijing_15");
        drawableArray.add("sanzijing_16");
        drawableArray.add("shengqideqiqiu");
        drawableArray.add("shougong_zhongqiujieheka");
        drawableArray.add("shucaiwawa");
        drawableArray.add("shudezucheng");
        drawableArray.add("shuiguodian");
        drawableArray.add("shuiwujiaola");
        drawableArray.add("sizhi_mofasaoba");
        drawableArray.add("tancaidezhibei");
        drawableArray.add("tangdemimi");
        drawableArray.add("taoni_haochidedianxin");
        drawableArray.add("tiaopidefuhao");
        drawableArray.add("tiaopidejidan");
        drawableArray.add("tiyanliangdeshouheng");
        drawableArray.add("tuya_dapingguo");
        drawableArray.add("weishenmelianghongdengshibunengguomalu");
        drawableArray.add("weishenmeyouderenshisemang");
        drawableArray.add("wenmingjiaotanliyi");
        drawableArray.add("wenmingxiaozhuren");
        drawableArray.add("wenmingyongcanjiangliyi");
        drawableArray.add("wodehaomama");
        drawableArray.add("wodepixietataxiang");
        drawableArray.add("wodewanjupengyou");
        drawableArray.add("wodexiaoji");
        drawableArray.add("wohuichuanxiele");
        drawableArray.add("wohuidadianhua");
        drawableArray.add("wohuidazhaohu");
        drawableArray.add("woniuyuhuangliniao");
        drawableArray.add("woshiyigefenshuajiang");
        drawableArray.add("wozhendehenbucuo");
        drawableArray.add("xiaoxiaoxiaofangyuan");
        drawableArray.add("xiaoxinmen");
        drawableArray.add("xiaoyushashasha");
        drawableArray.add("xiaozhipianliliangda");
        drawableArray.add("xiguanchuihua_yanhuaduoduojiaoxueluxiang");
        drawableArray.add("xingrendeanquanzhunze");
        drawableArray.add("xingzhuangzhimi");
        drawableArray.add("xuexi7he8");
        drawableArray.add("xuexi9he10");
        drawableArray.add("xuexierdengfen");
        drawableArray.add("xuexiqianhou");
        drawableArray.add("xuexishangxia");
        drawableArray.add("xuexixianglinshu");
        drawableArray.add("xuexixushu");
        drawableArray.add("xuexiziranceliang");
        drawableArray.add("xuexizuoyou");
        drawableArray.add("yachidegushi");
        drawableArray.add("yiqiwanyouxi");
        drawableArray.add("yongcanliyi");
        drawableArray.add("youqudedaoying");
        drawableArray.add("youyidijiutianchang");
        drawableArray.add("yundongyouyi");
        drawableArray.add("yunranhua_piaoliangdeweijinjiaoxueluxiang");
        drawableArray.add("zaocao_changtiaoyouxibianbianbian");
        drawableArray.add("zaocao_dabanlanqiucao");
        drawableArray.add("zaocao_dabanlanqiucaofenjiedongzuo");
        drawableArray.add("zaocao_xiaobanchuangyimofangcao");
        drawableArray.add("zaocao_zhongbanmaojincao");
        drawableArray.add("zaocao_zhongbanmaojincaofenjiedongzuo");
        drawableArray.add("zhaohuola");
        drawableArray.add("zhaoyazhaoyazhaopengyou");
        drawableArray.add("zhikashengjiangji");
        drawableArray.add("zhiwudeshengzhanghefanzhi");
        drawableArray.add("zhiwugendeaomi");
        drawableArray.add("zhoumojucan");
        drawableArray.add("zhushihenzhongyao");
        // Last image entry. Once the constructor returns, drawableArray holds every name run will
        // test, and only run changes it afterwards.
        drawableArray.add("zuoditie");
    }

    /**
     * Fills jsonArray with the fixed set of note file names to check. Each entry includes the
     * ".json" suffix, so a classNote stored without that suffix would never match, and the file
     * would still be logged as unreferenced.
     */
    private void initJson() {

        // Matching is case-sensitive, so this mixed-case entry is struck only by a classNote
        // spelled with the same capitals. A lowercase "oxforddemo.json" would leave it in the list
        // and it would be logged.
        jsonArray.add("OxfordDemo.json");
        jsonArray.add("aihugonggongsheshi.json");
        jsonArray.add("aihuhuanjingbuluantuluanhua.json");
        jsonArray.add("aixiziyuanjujueyicixing.json");
        jsonArray.add("anquanguomalu.json");
        jsonArray.add("baobaoaishucai.json");
        jsonArray.add("baobaoaishuiguo.json");
        jsonArray.add("baobaochangheshui.json");
        jsonArray.add("baozhiweishenmebunengyonglaibaoguoshiwu.json");
        jsonArray.add("beiladeluoyejie.json");
        jsonArray.add("beiwadeweilan.json");
        jsonArray.add("beiwajiankangcao.json");
        jsonArray.add("bianfeiweibaohuanbaojieyue.json");
        jsonArray.add("bijiaocuxi.json");
        jsonArray.add("bijiaoduoshao.json");
        jsonArray.add("bijiaoqingzhong.json");
        jsonArray.add("bingganhexiangshanggun.json");
        jsonArray.add("busuididaxiaobianwenmingyouweisheng.json");
        jsonArray.add("buwanfeizaopaopao.json");
        jsonArray.add("buyaomowo.json");
        jsonArray.add("buyaotanchi.json");
        jsonArray.add("buyaozou.json");
        jsonArray.add("changjiangyouduochang.json");
        jsonArray.add("chengcheanquan.json");
        jsonArray.add("chufangli.json");
        jsonArray.add("cilixiaochuan.json");
        jsonArray.add("danshuheshuangshu.json");
        jsonArray.add("dazhenwobupa.json");
        jsonArray.add("duoheshui.json");
        jsonArray.add("duzigululu.json");
        jsonArray.add("erge_100zhilaoshu.json");
        jsonArray.add("erge_aiwonijiubaobaowo.json");
        jsonArray.add("erge_babamamtingwoshuo.json");
        jsonArray.add("erge_babaqunaer.json");
        jsonArray.add("erge_bandenghebiandan.json");
        jsonArray.add("erge_baobaodelian.json");
        jsonArray.add("erge_baojiaozi.json");
        jsonArray.add("erge_bawuertiaoqilai.json");
        jsonArray.add("erge_benpaobawoniu.json");
        jsonArray.add("erge_biaoqingge.json");
        jsonArray.add("erge_budaoweng.json");
        jsonArray.add("erge_bushangnidedang.json");
        jsonArray.add("erge_changxiangtongnian.json");
        jsonArray.add("erge_chouxiaoya.json");
        jsonArray.add("erge_chuntianlaile.json");
        jsonArray.add("erge_dahaiaguxiang.json");
        jsonArray.add("erge_dahuamaohedalianmao.json");
        jsonArray.add("erge_dangwomentongzaiyiqi.json");
        jsonArray.add("erge_danyanpidexiaonvsheng.json");
        jsonArray.add("erge_debodebode.json");
        jsonArray.add("erge_diadida.json");
        jsonArray.add("erge_diqiuxiaoweishi.json");
        jsonArray.add("erge_dongtiandetonghua.json");
        jsonArray.add("erge_doudoulong.json");
        jsonArray.add("erge_duojilihexincun.json");
        jsonArray.add("erge_ershisijieqi.json");
        jsonArray.add("erge_ezhige.json");
        jsonArray.add("erge_fangjiale.json");
        jsonArray.add("erge_fangshengzheng.json");
        jsonArray.add("erge_fanzhuozhige.json");
        jsonArray.add("erge_ganmaoge.json");
        jsonArray.add("erge_ganmaozhentaoyan.json");
        jsonArray.add("erge_ganzhichengzhangdeshenqi.json");
        jsonArray.add("erge_geshengyuweixiao.json");
        jsonArray.add("erge_gongxigongxi.json");
        jsonArray.add("erge_guaiguaichifange.json");
        jsonArray.add("erge_haiou.json");
        jsonArray.add("erge_haopengyou.json");
        jsonArray.add("erge_honglvdeng.json");
        jsonArray.add("erge_huanxiyuheqi.json");
        jsonArray.add("erge_hudiekuaifei.json");
        jsonArray.add("erge_jiandandekuaile.json");
        jsonArray.add("erge_jiankangdedagongji.json");
        jsonArray.add("erge_jiankangge.json");
        jsonArray.add("erge_jiankanghaobaobao.json");
        jsonArray.add("erge_jianyangmao.json");
        jsonArray.add("erge_jiaoaodedagongji.json");
        jsonArray.add("erge_jiaoyou.json");
        jsonArray.add("erge_jiayouge.json");
        jsonArray.add("erge_jinsetongnian.json");
        jsonArray.add("erge_kaixuele.json");
        jsonArray.add("erge_kawayinvhai.json");
        jsonArray.add("erge_keaiduo.json");
        jsonArray.add("erge_keaitao.json");
        jsonArray.add("erge_kuaile.json");
        jsonArray.add("erge_kuailede00hou.json");
        jsonArray.add("erge_kuailedexiaozhu.json");
        jsonArray.add("erge_landuomao.json");
        jsonArray.add("erge_laoshubanjidan.json");
        jsonArray.add("erge_liangzhishou.json");
        jsonArray.add("erge_liangzhixiaoyangyaoguoqiao.json");
        jsonArray.add("fanqianyaoxishou.json");
        jsonArray.add("fenfongzhuxiaomeidisanshiqiji.json");
        jsonArray.add("fenhongzhuxiaomeidibaji.json");
        jsonArray.add("fenhongzhuxiaomeidierji.json");
        jsonArray.add("fenhongzhuxiaomeidiershibaji.json");
        jsonArray.add("fenhongzhuxiaomeidiershierji.json");
        jsonArray.add("fenhongzhuxiaomeidiershiji.json");
        jsonArray.add("fenhongzhuxiaomeidiershijiuji.json");
        jsonArray.add("fenhongzhuxiaomeidiershiliuji.json");
        jsonArray.add("fenhongzhuxiaomeidiershiqiji.json");
        jsonArray.add("fenhongzhuxiaomeidiershisanji.json");
        jsonArray.add("fenhongzhuxiaomeidiershiwuji.json");
        jsonArray.add("fenhongzhuxiaomeidiershiyiji.json");
        jsonArray.add("fenhongzhuxiaomeidiershisiji.json");
        jsonArray.add("fenhongzhuxiaomeidijiuji.json");
        jsonArray.add("fenhongzhuxiaomeidiliuji.json");
        jsonArray.add("fenhongzhuxiaomeidiqiji.json");
        jsonArray.add("fenhongzhuxiaomeidisanji.json");
        jsonArray.add("fenhongzhuxiaomeidisanshibaji.json");
        jsonArray.add("fenhongzhuxiaomeidisanshierji.json");
        jsonArray.add("fenhongzhuxiaomeidisanshiji.json");
        jsonArray.add("fenhongzhuxiaomeidisanshijiuji.json");
        jsonArray.add("fenhongzhuxiaomeidisanshiliuji.json");
        jsonArray.add("fenhongzhuxiaomeidisanshiqiji.json");
        jsonArray.add("fenhongzhuxiaomeidisanshisanji.json");
        jsonArray.add("fenhongzhuxiaomeidisanshisiji.json");
        jsonArray.add("fenhongzhuxiaomeidisanshiwuji.json");
        jsonArray.add("fenhongzhuxiaomeidisanshiyiji.json");
        jsonArray.add("fenhongzhuxiaomeidishibaji.json");
        jsonArray.add("fenhongzhuxiaomeidishierji.json");
        jsonArray.add("fenhongzhuxiaomeidishiji.json");
        jsonArray.add("fenhongzhuxiaomeidishijiuji.json");
        jsonArray.add("fenhongzhuxiaomeidishiliuji.json");
        jsonArray.add("fenhongzhuxiaomeidishiqiji.json");
        jsonArray.add("fenhongzhuxiaomeidishisanji.json");
        jsonArray.add("fenhongzhuxiaomeidishisiji.json");
        jsonArray.add("fenhongzhuxiaomeidishiwuji.json");
        jsonArray.add("fenhongzhuxiaomeidishiyiji.json");
        jsonArray.add("fenhongzhuxiaomeidisiji.json");
        jsonArray.add("fenhongzhuxiaomeidisishiji.json");
        jsonArray.add("fenhongzhuxiaomeidiwuji.json");
        jsonArray.add("fenhongzhuxiaomeidiyiji.json");
        jsonArray.add("gonggongchangsuojiangwenmingdajiadouyouhaoxinqing.json");
        jsonArray.add("guanailaorenfengxianaixin.json");
        jsonArray.add("gudaiyongju.json");
        jsonArray.add("guomalu.json");
        jsonArray.add("guxilashiwaijuyuanjuesebanyan.json");
        jsonArray.add("huaduanxian_yuzhongchitang.json");
        jsonArray.add("huaduanxian_yuzhongchitangjiaoxueluxiang.json");
        jsonArray.add("hutudepike.json");
        jsonArray.add("jiankangdeyachi.json");
        jsonArray.add("jidanfulishiyan.json");
        jsonArray.add("jienengdengzhenbang.json");
        jsonArray.add("jieyueshuiziyuan.json");
        jsonArray.add("juesetiyanji.json");
        jsonArray.add("keaidemao.json");
        jsonArray.add("lajibuluanrengjuzhixianwenming.json");
        jsonArray.add("lalagou.json");
        jsonArray.add("laodongzuiguangrong.json");
        jsonArray.add("laoshuxihuankendongxishiyinweimeichibaoma.json");
        jsonArray.add("lisuobunengjiqingrenlaibangmang.json");
        jsonArray.add("lvdong_anmowu.json");
        jsonArray.add("lvdong_banqulianchangwoxuebabakaifeiji.json");
        jsonArray.add("lvdong_bianmoshuwu.json");
        jsonArray.add("lvdong_caoqunwu.json");
        jsonArray.add("lvdong_chaorenwu.json");
        jsonArray.add("lvdong_chuanyifuwu.json");
        jsonArray.add("lvdong_dasaowu.json");
        jsonArray.add("lvdong_dawenziwu.json");
        jsonArray.add("lvdong_daxiangwu.json");
        jsonArray.add("lvdong_dianfengshanwu.json");
        jsonArray.add("lvdong_dianhuawu.json");
        jsonArray.add("lvdong_gequlianchang.json");
        jsonArray.add("lvdong_gongfuwu.json");
        jsonArray.add("lvdong_gongjiwu.json");
        jsonArray.add("lvdong_gongxiwu.json");
        jsonArray.add("lvdong_houziwu.json");
        jsonArray.add("lvdong_jiaotongjingchawu.json");
        jsonArray.add("lvdong_jintianxingqijiwu.json");
        jsonArray.add("lvdong_kanyishengwu.json");
        jsonArray.add("lvdong_laladuiwu.json");
        jsonArray.add("lvdong_leduiwu.json");
        jsonArray.add("lvdong_mifengwu.json");
        jsonArray.add("lvdong_niuniuwu.json");
        jsonArray.add("lvdong_niuziwu.json");
        jsonArray.add("lvdong_nongfuwu.json");
        jsonArray.add("lvdong_penshuichiwu.json");
        jsonArray.add("lvdong_qiaqiawu.json");
        jsonArray.add("lvdong_qiewu.json");
        jsonArray.add("lvdong_quanjiwu.json");
        jsonArray.add("lvdong_renzhewu.json");
        jsonArray.add("lvdong_shuayawu.json");
        jsonArray.add("lvdong_tanglangwu.json");
        jsonArray.add("lvdong_tianewu.json");
        jsonArray.add("lvdong_ticaowu.json");
        jsonArray.add("lvdong_tuboshuwu.json");
        jsonArray.add("lvdong_yayawu.json");
        jsonArray.add("lvdong_yindianwu.json");
        jsonArray.add("lvdong_yinghuochongwu.json");
        jsonArray.add("lvdong_yinyueduanjuhaopengyou.json");
        jsonArray.add("lvdong_youleyuanwu.json");
        jsonArray.add("lvdong_yueduiwu.json");
        jsonArray.add("lvdong_yuerwu.json");
        jsonArray.add("lvdong_zhangyuwu.json");
        jsonArray.add("lvdong_zhaolaohuwu.json");
        jsonArray.add("lvdong_zuobingganwu.json");
        jsonArray.add("lvdong_zuocaiwu.json");
        jsonArray.add("mamaqunale.json");
        jsonArray.add("meilaohuanchuang_dongwudeshijie.json");
        jsonArray.add("meilaohuanchuang_duocaideqiutian.json");
        jsonArray.add("meilaohuanchuang_qiutian.json");
        jsonArray.add("meilaohuanchuang_xinniandaoxiyangyang.json");
        jsonArray.add("meilideyu.json");
        jsonArray.add("meishudianan_xiaoxiangkuang.json");
        jsonArray.add("meishudianan_xiaoxiangkuangjiaoxueluxiang.json");
        jsonArray.add("moshengrenzoukai.json");
        jsonArray.add("nanhainvhaisheigengcongming.json");
        jsonArray.add("naozhongxiaochaoren.json");
        jsonArray.add("nihongdengdeyanseshicongnalilaide.json");
        jsonArray.add("qingwawangzi.json");
        jsonArray.add("qufenmandekongdeyiban.json");
        jsonArray.add("renshishuzi0.json");
        jsonArray.add("renshitixingtuoyuanxing.json");
        jsonArray.add("renshizaochenhewanshang.json");
        jsonArray.add("ribenmuoujujuesebanyan.json");
        jsonArray.add("rouleibunengshao.json");
        // Hyphenated names must appear in classNote exactly this way. An underscore form such as
        // "sanzijing_01.json" is a different string and would not strike this entry.
        jsonArray.add("sanzijing-01.json");
        jsonArray.add("sanzijing-02.json");
        jsonArray.add("sanzijing-03.json");
        jsonArray.add("sanzijing-04.json");
        jsonArray.add("sanzijing-05.json");
        jsonArray.add("sanzijing-06.json");
        jsonArray.add("sanzijing-07.json");
        jsonArray.add("sanzijing-08.json");
        jsonArray.add("sanzijing-09.json");
        jsonArray.add("sanzijing-10.json");
        jsonArray.add("sanzijing-11.json");
        jsonArray.add("sanzijing-12.json");
        jsonArray.add("sanzijing-13.json");
        jsonArray.add("sanzijing-14.json");
        jsonArray.add("sanzijing-15.json");
        jsonArray.add("sanzijing-16.json");
        jsonArray.add("shengqideqiqiu.json");
        jsonArray.add("shougong_zhongqiujieheka.json");
        jsonArray.add("shucaiwawa.json");
        jsonArray.add("shudezucheng.json");
        jsonArray.add("shuiguodian.json");
        jsonArray.add("shuiwujiaola.json");
        jsonArray.add("sizhi_mofasaoba.json");
        jsonArray.add("tancaidezhibei.json");
        jsonArray.add("tangdemimi.json");
        jsonArray.add("taoni_haochidedianxin.json");
        jsonArray.add("taoqitansuo.json");
        jsonArray.add("tiaopidefuhao.json");
        jsonArray.add("tiaopidejidan.json");
        jsonArray.add("tiyanliangdeshouheng.json");
        jsonArray.add("tuya_dapingguo.json");
        jsonArray.add("weishenmelianghongdengshibunengguomalu.json");
        jsonArray.add("weishenmeyouderenshisemang.json");
        jsonArray.add("wenmingjiaotanliyi.json");
        jsonArray.add("wenmingxiaozhuren.json");
        jsonArray.add("wenmingyongcanliyi.json");
        jsonArray.add("wodehaomama.json");
        jsonArray.add("wodepixietataxiang.json");
        jsonArray.add("wodewanjupengyou.json");
        jsonArray.add("wodexiaoji.json");
        jsonArray.add("wohuichuanxiele.json");
        jsonArray.add("wohuidadianhua.json");
        jsonArray.add("wohuidazhaohu.json");
        jsonArray.add("woniuyuhuangliniao.json");
        jsonArray.add("woshiyigefenshuajiang.json");
        jsonArray.add("wozhendehenbucuo.json");
        jsonArray.add("xiaoxiaoxiaofangyuan.json");
        jsonArray.add("xiaoxinmen.json");
        jsonArray.add("xiaoyushashasha.json");
        jsonArray.add("xiaozhipianliliangda.json");
        jsonArray.add("xiguanchuihua_yanhuaduoduojiaoxueluxiang.json");
        jsonArray.add("xingrendeanquanzhunze.json");
        jsonArray.add("xingzhuangzhimi.json");
        jsonArray.add("xingzhuangzhimishang.json");
        jsonArray.add("xingzhuangzhimixia.json");
        jsonArray.add("xuexi7he8.json");
        jsonArray.add("xuexi9he10.json");
        jsonArray.add("xuexierdengfen.json");
        jsonArray.add("xuexiqianhou.json");
        jsonArray.add("xuexishangxia.json");
        jsonArray.add("xuexixianglinshu.json");
        jsonArray.add("xuexixushu.json");
        jsonArray.add("xuexiziranceliang.json");
        jsonArray.add("xuexizuoyou.json");
        jsonArray.add("yachidegushi.json");
        jsonArray.add("yiqiwanyouxi.json");
        jsonArray.add("yongcanliyi.json");
        jsonArray.add("youqudedaoying.json");
        jsonArray.add("youyidijiutianchang.json");
        jsonArray.add("yundongyouyi.json");
        jsonArray.add("yunranhua_piaoliangdeweijin.json");
        jsonArray.add("zaocao_changtiaoyouxibianbianbian.json");
        jsonArray.add("zaocao_dabanlanqiucao.json");
        jsonArray.add("zaocao_dabanlanqiucaofenjiedongzuo.json");
        jsonArray.add("zaocao_xiaobanchuangyimofangcao.json");
        jsonArray.add("zaocao_zhongbanmaojincao.json");
        jsonArray.add("zaocao_zhongbanmaojincaofenjiedongzuo.json");
        jsonArray.add("zhaohuola.json");
        jsonArray.add("zhaoyazhaoyazhaopengyou.json");
        jsonArray.add("zhikashengjiangji.json");
        jsonArray.add("zhiwudeshengzhanghefanzhi.json");
        jsonArray.add("zhiwugendeaomi.json");
        jsonArray.add("zhoumojucan.json");
        jsonArray.add("zhushihenzhongyao.json");
        // Last note entry. After this, jsonArray is complete, and run is the only code here that
        // narrows it.
        jsonArray.add("zuoditie.json");
    }

    /**
     * Produces its result only as log lines. It loads the two course lists, flattens their
     * videoDetails into classItem, subtracts the referenced names from jsonArray and
     * drawableArray, then prints the survivors. An exception thrown by the asset reads, the
     * parsing or the flattening ends the thread at that point, before any leftover name is logged.
     */
    @Override
    public void run() {
        // Logged first, so the log shows when the background work began before any asset is read
        // or parsed.
        CommonUtil.trackLogDebug("DelUnusedFileThread start run");
        // Reads the first course catalogue as one string through JsonUtils. If that string is
        // null, Gson's fromJson below returns null and the for loop that follows throws
        // NullPointerException.
        String strCourse = JsonUtils.getStrFromAssets("course1.json");
        // The anonymous TypeToken subclass keeps the generic type List<CourseItem> at runtime, so
        // Gson builds CourseItem objects rather than plain maps. Gson's default collection for a
        // List type is ArrayList, and that is why the result can be held in an ArrayList variable
        // here.
        ArrayList<CourseItem> allCourseData = MainApplication.getGson().fromJson(strCourse, new TypeToken<List<CourseItem>>(){}.getType());
        // Flattens every course's videoDetails into the shared classItem list. If a course's
        // videoDetails comes out null, addAll throws NullPointerException, and run stops before
        // anything is logged.
        for(CourseItem item : allCourseData){
            classItem.addAll(item.videoDetails);
        }
        // Logs the running total after the first file. For example, if course1.json yields 40
        // class items, this prints "now cnt = 40". The second count log is cumulative, so 10 more
        // items from matters.json print "now cnt = 50".
        CommonUtil.trackLogDebug("now cnt = " + classItem.size());

        // Reuses strCourse for the second asset, since the first string is no longer needed once
        // parsed. Items from both files must be collected before the subtraction loop. Otherwise a
        // note or thumb referenced only in matters.json would be logged as unused.
        strCourse = JsonUtils.getStrFromAssets("matters.json");
        // Parsed with the same type as course1.json, so matters.json must hold a JSON array of
        // course objects with the same fields. The same null behaviour as the first parse applies
        // to this string and to each videoDetails list.
        ArrayList<CourseItem> matterCourse = MainApplication.getGson().fromJson(strCourse, new TypeToken<List<CourseItem>>(){}.getType());
        for(CourseItem item : matterCourse){
            classItem.addAll(item.videoDetails);
        }
        // Cumulative count of both files. Its difference from the previous count log is the number
        // of items matters.json contributed.
        CommonUtil.trackLogDebug("now cnt = " + classItem.size());

        // Subtraction step: each ClassItem strikes at most one note name and at most one image
        // name. ArrayList.contains and remove each scan the list linearly, so the work grows with
        // the item count times the list length.
        for(ClassItem item : classItem){
            // contains and remove(Object) both compare with equals, and remove drops only the
            // first matching entry. A null classNote matches nothing, because no null was added,
            // so an item without a note leaves the list untouched. Example: an item whose
            // classNote is "guomalu.json" removes that entry, so it is not logged later.
            if(jsonArray.contains(item.classNote)){
                jsonArray.remove(item.classNote);
            }
            // Same rule for images, compared against classThumb instead of classNote. The two
            // checks are independent: an item can strike its image name even when its note name is
            // absent from jsonArray, and the other way round.
            if(drawableArray.contains(item.classThumb)){
                drawableArray.remove(item.classThumb);
            }
        }

        // What remains in jsonArray now is the set of note names that no ClassItem from either
        // file referenced. Each is logged on its own line, in the order initJson added it.
        for(String str : jsonArray){
            CommonUtil.trackLogDebug(str);
        }

        // Separator line so the two leftover groups can be told apart in the log: lines above it
        // are note file names, lines below are image names. If every note was referenced, this
        // separator is the first line after the two count logs.
        CommonUtil.trackLogDebug("============");

        // Remaining image names, logged in initDrawable's order. If both lists were emptied, the
        // only output after the count logs is the separator line.
        for(String str : drawableArray){
            CommonUtil.trackLogDebug(str);
        }
    }
}
