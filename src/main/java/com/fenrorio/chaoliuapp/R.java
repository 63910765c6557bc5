package com.fenrorio.chaoliuapp;

public final class R {
    public static final class anim {
        public static final int activity_translate_in=0x7f040000;
        public static final int activity_translate_out=0x7f040001;
        public static final int custom_item_anim=0x7f040002;
        public static final int dialog_rotate=0x7f040003;
        public static final int h_ldh_yidong1=0x7f040004;
        public static final int h_ldh_yidong2=0x7f040005;
        public static final int layout_animation=0x7f040006;
        public static final int ldh_yidong=0x7f040007;
        public static final int ldh_yidong2=0x7f040008;
        public static final int loading_animation=0x7f040009;
        public static final int popu_hide=0x7f04000a;
        public static final int popu_hide_out=0x7f04000b;
        public static final int popu_show=0x7f04000c;
        public static final int popu_show_in=0x7f04000d;
        public static final int popup_enter=0x7f04000e;
        public static final int popup_exit=0x7f04000f;
        public static final int shake_umeng_socialize_cycle_5=0x7f040010;
        public static final int shake_umeng_socialize_dlg_alpha=0x7f040011;
        public static final int shake_umeng_socialize_dlg_scale=0x7f040012;
        public static final int shake_umeng_socialize_edit_anim=0x7f040013;
        public static final int shake_umeng_socialize_imageview_rotate=0x7f040014;
        public static final int shake_umeng_socialize_scrshot_dlg=0x7f040015;
        public static final int slide_in=0x7f040016;
        public static final int slide_in_from_bottom=0x7f040017;
        public static final int slide_in_from_top=0x7f040018;
        public static final int slide_in_productbuy=0x7f040019;
        public static final int slide_left_in=0x7f04001a;
        public static final int slide_left_out=0x7f04001b;
        public static final int slide_out=0x7f04001c;
        public static final int slide_out_productbuy=0x7f04001d;
        public static final int slide_out_to_bottom=0x7f04001e;
        public static final int slide_out_to_top=0x7f04001f;
        public static final int slide_right_in=0x7f040020;
        public static final int slide_right_out=0x7f040021;
        public static final int ucrop_loader_circle_path=0x7f040022;
        public static final int ucrop_loader_circle_scale=0x7f040023;
        public static final int umeng_socialize_fade_in=0x7f040024;
        public static final int umeng_socialize_fade_out=0x7f040025;
        public static final int umeng_socialize_shareboard_animation_in=0x7f040026;
        public static final int umeng_socialize_shareboard_animation_out=0x7f040027;
        public static final int umeng_socialize_slide_in_from_bottom=0x7f040028;
        public static final int umeng_socialize_slide_out_from_bottom=0x7f040029;
        public static final int zoomin=0x7f04002a;
        public static final int zoomout=0x7f04002b;
    }
    public static final class array {
        public static final int abei_city_item=0x7f0a011c;
        public static final int akesu_city_item=0x7f0a016b;
        public static final int alaer_city_item=0x7f0a0173;
        public static final int alashanmeng_city_item=0x7f0a0043;
        public static final int aleitai_city_item=0x7f0a0171;
        public static final int ali_city_item=0x7f0a013d;
        public static final int anhui_province_item=0x7f0a000c;
        public static final int anhui_suzhou_city_item=0x7f0a008c;
        public static final int ankang_city_item=0x7f0a0147;
        public static final int anqing_city_item=0x7f0a0088;
        public static final int anshan_city_item=0x7f0a0046;
        public static final int anshun_city_item=0x7f0a0122;
        public static final int anyang_city_item=0x7f0a00bb;
        public static final int baicheng_city_item=0x7f0a0059;
        public static final int baise_city_item=0x7f0a0102;
        public static final int baishan_city_item=0x7f0a0057;
        public static final int baiyin_city_item=0x7f0a014c;
        public static final int baoding_city_item=0x7f0a0027;
        public static final int baoji_city_item=0x7f0a0141;
        public static final int baoshan_city_item=0x7f0a012b;
        public static final int baotou_city_item=0x7f0a0039;
        public static final int bayannaoer_city_item=0x7f0a003f;
        public static final int bayinguolen_city_item=0x7f0a016a;
        public static final int bazhong_city_item=0x7f0a011a;
        public static final int beihai_city_item=0x7f0a00fd;
        public static final int beijin_city_item=0x7f0a0020;
        public static final int beijin_province_item=0x7f0a0001;
        public static final int bengbu_city_item=0x7f0a0083;
        public static final int benxi_city_item=0x7f0a0048;
        public static final int biji_city_item=0x7f0a0125;
        public static final int boertala_city_item=0x7f0a0169;
        public static final int buyang_city_item=0x7f0a00bf;
        public static final int cangzhou_city_item=0x7f0a002a;
        public static final int changchun_city_item=0x7f0a0052;
        public static final int changde_city_item=0x7f0a00dc;
        public static final int changdu_city_item=0x7f0a0139;
        public static final int changji_city_item=0x7f0a0168;
        public static final int changsha_city_item=0x7f0a00d6;
        public static final int changzhi_city_item=0x7f0a0030;
        public static final int changzhou_city_item=0x7f0a006c;
        public static final int chaohu_city_item=0x7f0a008d;
        public static final int chaozhou_city_item=0x7f0a00f6;
        public static final int chengde_city_item=0x7f0a0029;
        public static final int chengdu_city_item=0x7f0a010a;
        public static final int chifeng_city_item=0x7f0a003b;
        public static final int chizhou_city_item=0x7f0a0090;
        public static final int chongqing_city_item=0x7f0a0109;
        public static final int chongqing_province_item=0x7f0a0016;
        public static final int chuangzuo_city_item=0x7f0a0106;
        public static final int chuxiong_city_item=0x7f0a0130;
        public static final int chuzhou_city_item=0x7f0a008a;
        public static final int dali_city_item=0x7f0a0134;
        public static final int dalian_city_item=0x7f0a0045;
        public static final int dandong_city_item=0x7f0a0049;
        public static final int daqing_city_item=0x7f0a0060;
        public static final int datong_city_item=0x7f0a002e;
        public static final int daxinganling_city_item=0x7f0a0067;
        public static final int dazhou_city_item=0x7f0a0118;
        public static final int dehuang_city_item=0x7f0a0135;
        public static final int deyang_city_item=0x7f0a010e;
        public static final int dezhou_city_item=0x7f0a00b3;
        public static final int dingxi_city_item=0x7f0a0153;
        public static final int diqing_city_item=0x7f0a0137;
        public static final int dongguan_city_item=0x7f0a00f4;
        public static final int dongying_city_item=0x7f0a00aa;
        public static final int eerduosi_city_item=0x7f0a003d;
        public static final int enshi_city_item=0x7f0a00d4;
        public static final int erzhou_city_item=0x7f0a00cd;
        public static final int fangchenggang_city_item=0x7f0a00fe;
        public static final int foshan_city_item=0x7f0a00e9;
        public static final int fujian_province_item=0x7f0a000d;
        public static final int fuxin_city_item=0x7f0a004c;
        public static final int fuyang_city_item=0x7f0a008b;
        public static final int ganmu_city_item=0x7f0a011d;
        public static final int gannan_city_item=0x7f0a0156;
        public static final int gansu_province_item=0x7f0a001c;
        public static final int ganzhou_city_item=0x7f0a00a1;
        public static final int geshen_city_item=0x7f0a016d;
        public static final int guangan_city_item=0x7f0a0117;
        public static final int guangdong_province_item=0x7f0a0013;
        public static final int guangxi_province_item=0x7f0a0014;
        public static final int guangxi_wuzhou_city_item=0x7f0a00fc;
        public static final int guangyuan_city_item=0x7f0a0110;
        public static final int guangzhou_city_item=0x7f0a00e4;
        public static final int guigang_city_item=0x7f0a0100;
        public static final int guilin_city_item=0x7f0a00fb;
        public static final int guiyang_city_item=0x7f0a011f;
        public static final int guizhou_province_item=0x7f0a0018;
        public static final int guluo_city_item=0x7f0a015c;
        public static final int guyuan_city_item=0x7f0a0162;
        public static final int haerbing_city_item=0x7f0a005b;
        public static final int haibai_city_item=0x7f0a0159;
        public static final int haidong_city_item=0x7f0a0158;
        public static final int haikou_city_item=0x7f0a0107;
        public static final int hainan_city_item=0x7f0a015b;
        public static final int hainan_province_item=0x7f0a0015;
        public static final int haixi_city_item=0x7f0a015e;
        public static final int hami_city_item=0x7f0a0167;
        public static final int handan_city_item=0x7f0a0025;
        public static final int hangzhou_city_item=0x7f0a0076;
        public static final int hanzhong_city_item=0x7f0a0145;
        public static final int haozhou_city_item=0x7f0a008f;
        public static final int hebi_city_item=0x7f0a00bc;
        public static final int hechi_city_item=0x7f0a0104;
        public static final int hefei_city_item=0x7f0a0081;
        public static final int hegang_city_item=0x7f0a005e;
        public static final int heibei_province_item=0x7f0a0003;
        public static final int heihe_city_item=0x7f0a0065;
        public static final int heilongjiang_province_item=0x7f0a0008;
        public static final int heilongjiang_yichun_city_item=0x7f0a0061;
        public static final int henan_province_item=0x7f0a0010;
        public static final int hengshui_city_item=0x7f0a002c;
        public static final int hengyang_city_item=0x7f0a00d9;
        public static final int hetian_city_item=0x7f0a016e;
        public static final int heyuan_city_item=0x7f0a00f1;
        public static final int heze_city_item=0x7f0a00b6;
        public static final int hezhou_city_item=0x7f0a0103;
        public static final int honghe_city_item=0x7f0a0131;
        public static final int huaian_city_item=0x7f0a0070;
        public static final int huaibei_city_item=0x7f0a0086;
        public static final int huaihua_city_item=0x7f0a00e1;
        public static final int huainan_city_item=0x7f0a0084;
        public static final int huanggang_city_item=0x7f0a00d1;
        public static final int huangnan_city_item=0x7f0a015a;
        public static final int huangshan_city_item=0x7f0a0089;
        public static final int huangshi_city_item=0x7f0a00c9;
        public static final int hubei_jinzhou_city_item=0x7f0a00d0;
        public static final int hubei_province_item=0x7f0a0011;
        public static final int huhehaote_city_item=0x7f0a0038;
        public static final int huizhou_city_item=0x7f0a00ee;
        public static final int huludao_city_item=0x7f0a0051;
        public static final int hulunbeier_city_item=0x7f0a003e;
        public static final int hunan_bingzhou_city_item=0x7f0a00df;
        public static final int hunan_province_item=0x7f0a0012;
        public static final int huzhou_city_item=0x7f0a0092;
        public static final int jiamusi_city_item=0x7f0a0062;
        public static final int jian_city_item=0x7f0a00a2;
        public static final int jiangmen_city_item=0x7f0a00ea;
        public static final int jiangsu_province_item=0x7f0a000a;
        public static final int jiangsu_taizhou_city_item=0x7f0a0074;
        public static final int jiangxi_province_item=0x7f0a000e;
        public static final int jiangxi_wuzhou_city_item=0x7f0a00a4;
        public static final int jiangxi_yichun_city_item=0x7f0a00a3;
        public static final int jiaozuo_city_item=0x7f0a00be;
        public static final int jiaxing_city_item=0x7f0a0079;
        public static final int jiayuguan_city_item=0x7f0a014a;
        public static final int jilin_city_item=0x7f0a0053;
        public static final int jilin_province_item=0x7f0a0007;
        public static final int jinan_city_item=0x7f0a00a6;
        public static final int jinchang_city_item=0x7f0a014b;
        public static final int jincheng_city_item=0x7f0a0031;
        public static final int jingdezhen_city_item=0x7f0a009c;
        public static final int jinhua_city_item=0x7f0a007c;
        public static final int jining_city_item=0x7f0a00ad;
        public static final int jinmen_city_item=0x7f0a00ce;
        public static final int jinzhong_city_item=0x7f0a0033;
        public static final int jiujiang_city_item=0x7f0a009e;
        public static final int jiuquan_city_item=0x7f0a0151;
        public static final int jixi_city_item=0x7f0a005d;
        public static final int jiyang_city_item=0x7f0a00f7;
        public static final int kaifang_city_item=0x7f0a00b8;
        public static final int kaipingshan_city_item=0x7f0a00ba;
        public static final int kelamayi_city_item=0x7f0a0165;
        public static final int kemuleisu_city_item=0x7f0a016c;
        public static final int kunming_city_item=0x7f0a0128;
        public static final int laibing_city_item=0x7f0a0105;
        public static final int laiwu_city_item=0x7f0a00b1;
        public static final int langfang_city_item=0x7f0a002b;
        public static final int lanzhou_city_item=0x7f0a0149;
        public static final int lasa_city_item=0x7f0a0138;
        public static final int leihe_city_item=0x7f0a00c1;
        public static final int leshan_city_item=0x7f0a0113;
        public static final int liangshan_city_item=0x7f0a011e;
        public static final int lianyungang_city_item=0x7f0a006f;
        public static final int liaocheng_city_item=0x7f0a00b4;
        public static final int liaoning_jinzhou_city_item=0x7f0a004a;
        public static final int liaoning_province_item=0x7f0a0006;
        public static final int liaoyang_city_item=0x7f0a004d;
        public static final int liaoyuan_city_item=0x7f0a0055;
        public static final int lijiang_city_item=0x7f0a012d;
        public static final int linfen_city_item=0x7f0a0036;
        public static final int lingcang_city_item=0x7f0a012f;
        public static final int linxi_city_item=0x7f0a00b2;
        public static final int linxia_city_item=0x7f0a0155;
        public static final int linxia_province_item=0x7f0a001e;
        public static final int linzhi_city_item=0x7f0a013e;
        public static final int lishui_city_item=0x7f0a0080;
        public static final int liuzhou_city_item=0x7f0a00fa;
        public static final int longnan_city_item=0x7f0a0154;
        public static final int longyan_city_item=0x7f0a0099;
        public static final int loudi_city_item=0x7f0a00e2;
        public static final int luan_city_item=0x7f0a008e;
        public static final int luoyang_city_item=0x7f0a00b9;
        public static final int lupanshui_city_item=0x7f0a0120;
        public static final int luzhou_city_item=0x7f0a010d;
        public static final int lvliang_city_item=0x7f0a0037;
        public static final int maanshan_city_item=0x7f0a0085;
        public static final int maoming_city_item=0x7f0a00ec;
        public static final int meishan_city_item=0x7f0a0115;
        public static final int meizhou_city_item=0x7f0a00ef;
        public static final int mianyang_city_item=0x7f0a010f;
        public static final int mudanjiang_city_item=0x7f0a0064;
        public static final int nanchang_city_item=0x7f0a009b;
        public static final int nanchong_city_item=0x7f0a0114;
        public static final int nanjing_city_item=0x7f0a0069;
        public static final int nanjing_suzhou_city_item=0x7f0a006d;
        public static final int nanning_city_item=0x7f0a00f9;
        public static final int nanp_city_item=0x7f0a0098;
        public static final int nantong_city_item=0x7f0a006e;
        public static final int nanyang_city_item=0x7f0a00c3;
        public static final int naqu_city_item=0x7f0a013c;
        public static final int neijiang_city_item=0x7f0a0112;
        public static final int neimenggu_province_item=0x7f0a0005;
        public static final int ningbo_city_item=0x7f0a0077;
        public static final int ningde_city_item=0x7f0a009a;
        public static final int nujiang_city_item=0x7f0a0136;
        public static final int panjin_city_item=0x7f0a004e;
        public static final int panzhihua_city_item=0x7f0a010c;
        public static final int pingliang_city_item=0x7f0a0150;
        public static final int pingxiang_city_item=0x7f0a009d;
        public static final int province_item=0x7f0a0000;
        public static final int putian_city_item=0x7f0a0094;
        public static final int qingdao_city_item=0x7f0a00a7;
        public static final int qingdongnan_city_item=0x7f0a0126;
        public static final int qinghai_province_item=0x7f0a001d;
        public static final int qinghuangdao_city_item=0x7f0a0024;
        public static final int qingnan_city_item=0x7f0a0127;
        public static final int qingxinan_city_item=0x7f0a0124;
        public static final int qingyang_city_item=0x7f0a0152;
        public static final int qingyuan_city_item=0x7f0a00f3;
        public static final int qinzhou_city_item=0x7f0a00ff;
        public static final int qiqihaer_city_item=0x7f0a005c;
        public static final int qitaihe_city_item=0x7f0a0063;
        public static final int quanzhou_city_item=0x7f0a0096;
        public static final int qujing_city_item=0x7f0a0129;
        public static final int quzhou_city_item=0x7f0a007d;
        public static final int rgeze_city_item=0x7f0a013b;
        public static final int rizhao_city_item=0x7f0a00b0;
        public static final int sanmenxia_city_item=0x7f0a00c2;
        public static final int sanming_city_item=0x7f0a0095;
        public static final int sanya_city_item=0x7f0a0108;
        public static final int service_time_item=0x7f0a0176;
        public static final int shandong_bingzhou_city_item=0x7f0a00b5;
        public static final int shandong_province_item=0x7f0a000f;
        public static final int shanghai_city_item=0x7f0a0068;
        public static final int shanghai_province_item=0x7f0a0009;
        public static final int shangluo_city_item=0x7f0a0148;
        public static final int shangqiu_city_item=0x7f0a00c4;
        public static final int shangrao_city_item=0x7f0a00a5;
        public static final int shannan_city_item=0x7f0a013a;
        public static final int shantou_city_item=0x7f0a00e8;
        public static final int shanwei_city_item=0x7f0a00f0;
        public static final int shanxi1_province_item=0x7f0a0004;
        public static final int shanxi2_province_item=0x7f0a001b;
        public static final int shaoguan_city_item=0x7f0a00e5;
        public static final int shaoxing_city_item=0x7f0a007b;
        public static final int shaoyang_city_item=0x7f0a00da;
        public static final int shenglongjia_city_item=0x7f0a00d5;
        public static final int shenyang_city_item=0x7f0a0044;
        public static final int shenzhen_city_item=0x7f0a00e6;
        public static final int shihezi_city_item=0x7f0a0172;
        public static final int shijiazhuang_city_item=0x7f0a0022;
        public static final int shiyan_city_item=0x7f0a00ca;
        public static final int shizuishan_city_item=0x7f0a0160;
        public static final int shuangyashan_city_item=0x7f0a005f;
        public static final int shuozhou_city_item=0x7f0a0032;
        public static final int sichuan_province_item=0x7f0a0017;
        public static final int simao_city_item=0x7f0a012e;
        public static final int siping_city_item=0x7f0a0054;
        public static final int songyuan_city_item=0x7f0a0058;
        public static final int suihua_city_item=0x7f0a0066;
        public static final int suining_city_item=0x7f0a0111;
        public static final int suizhou_city_item=0x7f0a00d3;
        public static final int suqian_city_item=0x7f0a0075;
        public static final int tacheng_city_item=0x7f0a0170;
        public static final int taian_city_item=0x7f0a00ae;
        public static final int taiyuan_city_item=0x7f0a002d;
        public static final int tangshan_city_item=0x7f0a0023;
        public static final int tianjin_city_item=0x7f0a0021;
        public static final int tianjin_province_item=0x7f0a0002;
        public static final int tianshui_city_item=0x7f0a014d;
        public static final int tieling_city_item=0x7f0a004f;
        public static final int tongchuan_city_item=0x7f0a0140;
        public static final int tonghua_city_item=0x7f0a0056;
        public static final int tongliao_city_item=0x7f0a003c;
        public static final int tongling_city_item=0x7f0a0087;
        public static final int tongren_city_item=0x7f0a0123;
        public static final int tulyfan_city_item=0x7f0a0166;
        public static final int tumushihe_city_item=0x7f0a0174;
        public static final int weifang_city_item=0x7f0a00ac;
        public static final int weihai_city_item=0x7f0a00af;
        public static final int weinan_city_item=0x7f0a0143;
        public static final int wenshan_city_item=0x7f0a0132;
        public static final int wenzhou_city_item=0x7f0a0078;
        public static final int wuhai_city_item=0x7f0a003a;
        public static final int wuhan_city_item=0x7f0a00c8;
        public static final int wuhu_city_item=0x7f0a0082;
        public static final int wujiaqu_city_item=0x7f0a0175;
        public static final int wulanchabu_city_item=0x7f0a0040;
        public static final int wulumuqi_city_item=0x7f0a0164;
        public static final int wushun_city_item=0x7f0a0047;
        public static final int wuwei_city_item=0x7f0a014e;
        public static final int wuxi_city_item=0x7f0a006a;
        public static final int wuzhong_city_item=0x7f0a0161;
        public static final int xiamen_city_item=0x7f0a0093;
        public static final int xian_city_item=0x7f0a013f;
        public static final int xiangpan_city_item=0x7f0a00cc;
        public static final int xiangtan_city_item=0x7f0a00d8;
        public static final int xiangxi_city_item=0x7f0a00e3;
        public static final int xianning_city_item=0x7f0a00d2;
        public static final int xianyang_city_item=0x7f0a0142;
        public static final int xiaogan_city_item=0x7f0a00cf;
        public static final int xilinguolemeng_city_item=0x7f0a0042;
        public static final int xinganmeng_city_item=0x7f0a0041;
        public static final int xingtai_city_item=0x7f0a0026;
        public static final int xining_city_item=0x7f0a0157;
        public static final int xinjiang_province_item=0x7f0a001f;
        public static final int xinxiang_city_item=0x7f0a00bd;
        public static final int xinyang_city_item=0x7f0a00c5;
        public static final int xinyu_city_item=0x7f0a009f;
        public static final int xinzhou_city_item=0x7f0a0035;
        public static final int xishuangbanna_city_item=0x7f0a0133;
        public static final int xizang_province_item=0x7f0a001a;
        public static final int xuancheng_city_item=0x7f0a0091;
        public static final int xuchang_city_item=0x7f0a00c0;
        public static final int xuzhou_city_item=0x7f0a006b;
        public static final int yaan_city_item=0x7f0a0119;
        public static final int yanan_city_item=0x7f0a0144;
        public static final int yanbian_city_item=0x7f0a005a;
        public static final int yancheng_city_item=0x7f0a0071;
        public static final int yangjiang_city_item=0x7f0a00f2;
        public static final int yangquan_city_item=0x7f0a002f;
        public static final int yangzhou_city_item=0x7f0a0072;
        public static final int yantai_city_item=0x7f0a00ab;
        public static final int yibing_city_item=0x7f0a0116;
        public static final int yichang_city_item=0x7f0a00cb;
        public static final int yili_city_item=0x7f0a016f;
        public static final int yinchuan_city_item=0x7f0a015f;
        public static final int yingkou_city_item=0x7f0a004b;
        public static final int yingtan_city_item=0x7f0a00a0;
        public static final int yiyang_city_item=0x7f0a00de;
        public static final int yongzhou_city_item=0x7f0a00e0;
        public static final int yuelin_city_item=0x7f0a0101;
        public static final int yuexi_city_item=0x7f0a012a;
        public static final int yueyang_city_item=0x7f0a00db;
        public static final int yulin_city_item=0x7f0a0146;
        public static final int yuncheng_city_item=0x7f0a0034;
        public static final int yunfu_city_item=0x7f0a00f8;
        public static final int yunnan_province_item=0x7f0a0019;
        public static final int yushu_city_item=0x7f0a015d;
        public static final int zaobo_city_item=0x7f0a00a8;
        public static final int zaozhuang_city_item=0x7f0a00a9;
        public static final int zejiang_huzhou_city_item=0x7f0a007a;
        public static final int zejiang_taizhou_city_item=0x7f0a007f;
        public static final int zhangjiajie_city_item=0x7f0a00dd;
        public static final int zhangjiakou_city_item=0x7f0a0028;
        public static final int zhangjiang_city_item=0x7f0a00eb;
        public static final int zhangyue_city_item=0x7f0a014f;
        public static final int zhangzhou_city_item=0x7f0a0097;
        public static final int zhaoqing_city_item=0x7f0a00ed;
        public static final int zhaotong_city_item=0x7f0a012c;
        public static final int zhaoyang_city_item=0x7f0a0050;
        public static final int zhejiang_province_item=0x7f0a000b;
        public static final int zhenjiang_city_item=0x7f0a0073;
        public static final int zhenshou_city_item=0x7f0a00b7;
        public static final int zhongshan_city_item=0x7f0a00f5;
        public static final int zhongwei_city_item=0x7f0a0163;
        public static final int zhoukou_city_item=0x7f0a00c6;
        public static final int zhoushan_city_item=0x7f0a007e;
        public static final int zhuhai_city_item=0x7f0a00e7;
        public static final int zhumadian_city_item=0x7f0a00c7;
        public static final int zhunyi_city_item=0x7f0a0121;
        public static final int zhuzhou_city_item=0x7f0a00d7;
        public static final int zigong_city_item=0x7f0a010b;
        public static final int ziyang_city_item=0x7f0a011b;
    }
    public static final class attr {
        public static final int activeColor = 0x7f010040;
        public static final int activeRadius = 0x7f010048;
        public static final int activeType = 0x7f010046;
        public static final int centeredx = 0x7f010043;
        public static final int circleColor_hollow = 0x7f01004a;
        public static final int circleColor_indication = 0x7f010049;
        public static final int circleColor_solid = 0x7f01004b;
        public static final int circleNum = 0x7f01004d;
        public static final int circleRadius = 0x7f01004c;
        public static final int circleSeparation = 0x7f010047;
        public static final int fadeOut = 0x7f010044;
        public static final int inactiveColor = 0x7f010041;
        public static final int inactiveType = 0x7f010045;
        public static final int layoutManager = 0x7f010010;
        public static final int pstsDividerColor = 0x7f01002c;
        public static final int pstsDividerPadding = 0x7f010029;
        public static final int pstsIndicatorColor = 0x7f01002b;
        public static final int pstsIndicatorHeight = 0x7f010028;
        public static final int pstsScrollOffset = 0x7f01002f;
        public static final int pstsShouldExpand = 0x7f010030;
        public static final int pstsTabBackground = 0x7f01002a;
        public static final int pstsTabPaddingLeftRight = 0x7f01002e;
        public static final int pstsTextAllCaps = 0x7f010031;
        public static final int pstsUnderlineColor = 0x7f010027;
        public static final int pstsUnderlineHeight = 0x7f01002d;
        public static final int ptrAdapterViewBackground = 0x7f010024;
        public static final int ptrAnimationStyle = 0x7f010020;
        public static final int ptrDrawable = 0x7f01001a;
        public static final int ptrDrawableBottom = 0x7f010026;
        public static final int ptrDrawableEnd = 0x7f01001c;
        public static final int ptrDrawableStart = 0x7f01001b;
        public static final int ptrDrawableTop = 0x7f010025;
        public static final int ptrHeaderBackground = 0x7f010015;
        public static final int ptrHeaderSubTextColor = 0x7f010017;
        public static final int ptrHeaderTextAppearance = 0x7f01001e;
        public static final int ptrHeaderTextColor = 0x7f010016;
        public static final int ptrListViewExtrasEnabled = 0x7f010022;
        public static final int ptrMode = 0x7f010018;
        public static final int ptrOverScroll = 0x7f01001d;
        public static final int ptrRefreshableViewBackground = 0x7f010014;
        public static final int ptrRotateDrawableWhilePulling = 0x7f010023;
        public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010021;
        public static final int ptrShowIndicator = 0x7f010019;
        public static final int ptrSubHeaderTextAppearance = 0x7f01001f;
        public static final int radiusx = 0x7f010042;
        public static final int reverseLayout = 0x7f010012;
        public static final int riv_border_color = 0x7f010039;
        public static final int riv_border_width = 0x7f010038;
        public static final int riv_corner_radius = 0x7f010033;
        public static final int riv_corner_radius_bottom_left = 0x7f010036;
        public static final int riv_corner_radius_bottom_right = 0x7f010037;
        public static final int riv_corner_radius_top_left = 0x7f010034;
        public static final int riv_corner_radius_top_right = 0x7f010035;
        public static final int riv_mutate_background = 0x7f01003a;
        public static final int riv_oval = 0x7f01003b;
        public static final int riv_tile_mode = 0x7f01003c;
        public static final int riv_tile_mode_x = 0x7f01003d;
        public static final int riv_tile_mode_y = 0x7f01003e;
        public static final int selectedTabTextColor = 0x7f010032;
        public static final int sidebuffer = 0x7f01003f;
        public static final int spanCount = 0x7f010011;
        public static final int stackFromEnd = 0x7f010013;
        public static final int ucrop_artv_ratio_title = 0x7f01000d;
        public static final int ucrop_artv_ratio_x = 0x7f01000e;
        public static final int ucrop_artv_ratio_y = 0x7f01000f;
        public static final int ucrop_aspect_ratio_x = 0x7f010000;
        public static final int ucrop_aspect_ratio_y = 0x7f010001;
        public static final int ucrop_circle_dimmed_layer = 0x7f010003;
        public static final int ucrop_dimmed_color = 0x7f010004;
        public static final int ucrop_frame_color = 0x7f01000b;
        public static final int ucrop_frame_stroke_size = 0x7f01000a;
        public static final int ucrop_grid_color = 0x7f010006;
        public static final int ucrop_grid_column_count = 0x7f010008;
        public static final int ucrop_grid_row_count = 0x7f010007;
        public static final int ucrop_grid_stroke_size = 0x7f010005;
        public static final int ucrop_show_frame = 0x7f01000c;
        public static final int ucrop_show_grid = 0x7f010009;
        public static final int ucrop_show_oval_crop_frame = 0x7f010002;
    }
    public static final class color {
        public static final int actionbar_background_end = 0x7f050059;
        public static final int actionbar_background_item_pressed_end = 0x7f05005c;
        public static final int actionbar_background_item_pressed_start = 0x7f05005b;
        public static final int actionbar_background_start = 0x7f050058;
        public static final int actionbar_separator = 0x7f050057;
        public static final int actionbar_title = 0x7f05005a;
        public static final int address = 0x7f05002f;
        public static final int albumback = 0x7f050033;
        public static final int background_tab_pressed = 0x7f05001f;
        public static final int black = 0x7f05004e;
        public static final int black_translucent = 0x7f05001e;
        public static final int blue = 0x7f050032;
        public static final int blue_s = 0x7f050029;
        public static final int blue_tv = 0x7f050052;
        public static final int carprice = 0x7f050038;
        public static final int crop__grey3 = 0x7f05000e;
        public static final int cut_line = 0x7f050024;
        public static final int cut_off = 0x7f050041;
        public static final int dialog_translucence_background = 0x7f050039;
        public static final int divercolor = 0x7f05000f;
        public static final int dividhightcolor = 0x7f050045;
        public static final int dot_msg = 0x7f05003d;
        public static final int gray = 0x7f050026;
        public static final int gray_1 = 0x7f050027;
        public static final int gray_2 = 0x7f050028;
        public static final int grey = 0x7f050046;
        public static final int grey10 = 0x7f05004f;
        public static final int grey11 = 0x7f05004b;
        public static final int grey12 = 0x7f05004d;
        public static final int grey13 = 0x7f050050;
        public static final int grey3 = 0x7f050047;
        public static final int grey5 = 0x7f050051;
        public static final int grey6 = 0x7f050048;
        public static final int grey7 = 0x7f05004c;
        public static final int grey8 = 0x7f050049;
        public static final int grey9 = 0x7f05004a;
        public static final int grey_eight = 0x7f050054;
        public static final int grey_nine = 0x7f050055;
        public static final int grey_text_color = 0x7f050044;
        public static final int intergralbackground = 0x7f05002e;
        public static final int layout_bg = 0x7f05002b;
        public static final int layout_divercolor = 0x7f050016;
        public static final int left_drawer_title = 0x7f050021;
        public static final int leftdrawer_bg = 0x7f050020;
        public static final int main_bottom_default = 0x7f050014;
        public static final int main_bottom_press = 0x7f050015;
        public static final int mesoid_color = 0x7f050043;
        public static final int none_color = 0x7f050035;
        public static final int orange = 0x7f050025;
        public static final int orderdescolor = 0x7f050037;
        public static final int orderdetailsncolor = 0x7f050031;
        public static final int plugin_camera_black = 0x7f050034;
        public static final int province_line_border = 0x7f050012;
        public static final int red = 0x7f05002c;
        public static final int sale_text = 0x7f050030;
        public static final int search_color = 0x7f050040;
        public static final int selected_left = 0x7f050019;
        public static final int selected_right = 0x7f05001a;
        public static final int send_hint_color = 0x7f050013;
        public static final int slip_color = 0x7f050042;
        public static final int submenu_bg = 0x7f050036;
        public static final int tb_munion_item_force = 0x7f05005d;
        public static final int text_color = 0x7f050010;
        public static final int text_go_login = 0x7f05003c;
        public static final int text_goodsinfo_color = 0x7f05003f;
        public static final int text_hint_color = 0x7f050011;
        public static final int text_price = 0x7f050017;
        public static final int text_price_color = 0x7f05003e;
        public static final int text_promulgator = 0x7f050018;
        public static final int text_red = 0x7f05002a;
        public static final int title = 0x7f05001c;
        public static final int title_btn_black = 0x7f050022;
        public static final int title_nor = 0x7f05003b;
        public static final int title_sel = 0x7f05003a;
        public static final int title_tv_white = 0x7f050023;
        public static final int trans = 0x7f050053;
        public static final int transparent = 0x7f05000d;
        public static final int ucrop_color_crop_background = 0x7f050008;
        public static final int ucrop_color_default_crop_frame = 0x7f05000a;
        public static final int ucrop_color_default_crop_grid = 0x7f050009;
        public static final int ucrop_color_default_dimmed = 0x7f05000b;
        public static final int ucrop_color_default_logo = 0x7f05000c;
        public static final int ucrop_color_progress_wheel_line = 0x7f050007;
        public static final int ucrop_color_statusbar = 0x7f050001;
        public static final int ucrop_color_toolbar = 0x7f050000;
        public static final int ucrop_color_toolbar_widget = 0x7f050002;
        public static final int ucrop_color_widget = 0x7f050003;
        public static final int ucrop_color_widget_active = 0x7f050004;
        public static final int ucrop_color_widget_background = 0x7f050005;
        public static final int ucrop_color_widget_text = 0x7f050006;
        public static final int ucrop_scale_text_view_selector = 0x7f05006b;
        public static final int umeng_socialize_color_group = 0x7f05005f;
        public static final int umeng_socialize_comments_bg = 0x7f05005e;
        public static final int umeng_socialize_divider = 0x7f050062;
        public static final int umeng_socialize_edit_bg = 0x7f050069;
        public static final int umeng_socialize_grid_divider_line = 0x7f05006a;
        public static final int umeng_socialize_list_item_bgcolor = 0x7f050061;
        public static final int umeng_socialize_list_item_textcolor = 0x7f050060;
        public static final int umeng_socialize_text_friends_list = 0x7f050065;
        public static final int umeng_socialize_text_share_content = 0x7f050066;
        public static final int umeng_socialize_text_time = 0x7f050063;
        public static final int umeng_socialize_text_title = 0x7f050064;
        public static final int umeng_socialize_text_ucenter = 0x7f050068;
        public static final int umeng_socialize_ucenter_bg = 0x7f050067;
        public static final int white = 0x7f05002d;
        public static final int windowBackgroundColor = 0x7f05001d;
        public static final int window_text = 0x7f05001b;
        public static final int yellow = 0x7f050056;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f060000;
        public static final int activity_top_padding = 0x7f0607ea;
        public static final int activity_vertical_margin = 0x7f060001;
        public static final int alphabet_size = 0x7f060802;
        public static final int eight = 0x7f0607ec;
        public static final int eighteensp = 0x7f0607f6;
        public static final int elevensp = 0x7f0607ef;
        public static final int fifteensp = 0x7f0607f3;
        public static final int fourteensp = 0x7f0607f2;
        public static final int header_footer_left_right_padding = 0x7f0607e8;
        public static final int header_footer_top_bottom_padding = 0x7f0607e9;
        public static final int indicator_corner_radius = 0x7f0607e6;
        public static final int indicator_internal_padding = 0x7f0607e7;
        public static final int indicator_right_padding = 0x7f0607e5;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0607e4;
        public static final int nine = 0x7f0607ed;
        public static final int nineteensp = 0x7f0607f7;
        public static final int seven = 0x7f0607eb;
        public static final int seventeensp = 0x7f0607f5;
        public static final int sixteensp = 0x7f0607f4;
        public static final int tensp = 0x7f0607ee;
        public static final int thirteensp = 0x7f0607f1;
        public static final int twelvesp = 0x7f0607f0;
        public static final int twenty_eightsp = 0x7f060800;
        public static final int twenty_fivesp = 0x7f0607fd;
        public static final int twenty_foursp = 0x7f0607fc;
        public static final int twenty_onesp = 0x7f0607f9;
        public static final int twenty_sevevsp = 0x7f0607ff;
        public static final int twenty_sixsp = 0x7f0607fe;
        public static final int twenty_threesp = 0x7f0607fb;
        public static final int twenty_twosp = 0x7f0607fa;
        public static final int twentysp = 0x7f0607f8;
        public static final int ucrop_default_crop_frame_stoke_width = 0x7f060010;
        public static final int ucrop_default_crop_grid_stoke_width = 0x7f06000f;
        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 0x7f060013;
        public static final int ucrop_default_crop_rect_corner_touch_threshold = 0x7f060011;
        public static final int ucrop_default_crop_rect_min_size = 0x7f060012;
        public static final int ucrop_height_crop_aspect_ratio_text = 0x7f06000d;
        public static final int ucrop_height_divider_shadow = 0x7f060009;
        public static final int ucrop_height_horizontal_wheel_progress_line = 0x7f060004;
        public static final int ucrop_height_wrapper_controls = 0x7f060007;
        public static final int ucrop_height_wrapper_states = 0x7f060008;
        public static final int ucrop_margin_horizontal_wheel_progress_line = 0x7f060006;
        public static final int ucrop_margit_top_widget_text = 0x7f06000b;
        public static final int ucrop_padding_crop_frame = 0x7f060002;
        public static final int ucrop_progress_size = 0x7f06000e;
        public static final int ucrop_size_dot_scale_text_view = 0x7f060003;
        public static final int ucrop_size_wrapper_rotate_button = 0x7f06000c;
        public static final int ucrop_text_size_widget_text = 0x7f06000a;
        public static final int ucrop_width_horizontal_wheel_progress_line = 0x7f060005;
        public static final int ui_10_dip = 0x7f060801;
        public static final int umeng_socialize_pad_window_height = 0x7f060803;
        public static final int umeng_socialize_pad_window_width = 0x7f060804;
        public static final int x1 = 0x7f060014;
        public static final int x10 = 0x7f06001d;
        public static final int x100 = 0x7f060077;
        public static final int x101 = 0x7f060078;
        public static final int x102 = 0x7f060079;
        public static final int x103 = 0x7f06007a;
        public static final int x104 = 0x7f06007b;
        public static final int x105 = 0x7f06007c;
        public static final int x106 = 0x7f06007d;
        public static final int x107 = 0x7f06007e;
        public static final int x108 = 0x7f06007f;
        public static final int x109 = 0x7f060080;
        public static final int x11 = 0x7f06001e;
        public static final int x110 = 0x7f060081;
        public static final int x111 = 0x7f060082;
        public static final int x112 = 0x7f060083;
        public static final int x113 = 0x7f060084;
        public static final int x114 = 0x7f060085;
        public static final int x115 = 0x7f060086;
        public static final int x116 = 0x7f060087;
        public static final int x117 = 0x7f060088;
        public static final int x118 = 0x7f060089;
        public static final int x119 = 0x7f06008a;
        public static final int x12 = 0x7f06001f;
        public static final int x120 = 0x7f06008b;
        public static final int x121 = 0x7f06008c;
        public static final int x122 = 0x7f06008d;
        public static final int x123 = 0x7f06008e;
        public static final int x124 = 0x7f06008f;
        public static final int x125 = 0x7f060090;
        public static final int x126 = 0x7f060091;
        public static final int x127 = 0x7f060092;
        public static final int x128 = 0x7f060093;
        public static final int x129 = 0x7f060094;
        public static final int x13 = 0x7f060020;
        public static final int x130 = 0x7f060095;
        public static final int x131 = 0x7f060096;
        public static final int x132 = 0x7f060097;
        public static final int x133 = 0x7f060098;
        public static final int x134 = 0x7f060099;
        public static final int x135 = 0x7f06009a;
        public static final int x136 = 0x7f06009b;
        public static final int x137 = 0x7f06009c;
        public static final int x138 = 0x7f06009d;
        public static final int x139 = 0x7f06009e;
        public static final int x14 = 0x7f060021;
        public static final int x140 = 0x7f06009f;
        public static final int x141 = 0x7f0600a0;
        public static final int x142 = 0x7f0600a1;
        public static final int x143 = 0x7f0600a2;
        public static final int x144 = 0x7f0600a3;
        public static final int x145 = 0x7f0600a4;
        public static final int x146 = 0x7f0600a5;
        public static final int x147 = 0x7f0600a6;
        public static final int x148 = 0x7f0600a7;
        public static final int x149 = 0x7f0600a8;
        public static final int x15 = 0x7f060022;
        public static final int x150 = 0x7f0600a9;
        public static final int x151 = 0x7f0600aa;
        public static final int x152 = 0x7f0600ab;
        public static final int x153 = 0x7f0600ac;
        public static final int x154 = 0x7f0600ad;
        public static final int x155 = 0x7f0600ae;
        public static final int x156 = 0x7f0600af;
        public static final int x157 = 0x7f0600b0;
        public static final int x158 = 0x7f0600b1;
        public static final int x159 = 0x7f0600b2;
        public static final int x16 = 0x7f060023;
        public static final int x160 = 0x7f0600b3;
        public static final int x161 = 0x7f0600b4;
        public static final int x162 = 0x7f0600b5;
        public static final int x163 = 0x7f0600b6;
        public static final int x164 = 0x7f0600b7;
        public static final int x165 = 0x7f0600b8;
        public static final int x166 = 0x7f0600b9;
        public static final int x167 = 0x7f0600ba;
        public static final int x168 = 0x7f0600bb;
        public static final int x169 = 0x7f0600bc;
        public static final int x17 = 0x7f060024;
        public static final int x170 = 0x7f0600bd;
        public static final int x171 = 0x7f0600be;
        public static final int x172 = 0x7f0600bf;
        public static final int x173 = 0x7f0600c0;
        public static final int x174 = 0x7f0600c1;
        public static final int x175 = 0x7f0600c2;
        public static final int x176 = 0x7f0600c3;
        public static final int x177 = 0x7f0600c4;
        public static final int x178 = 0x7f0600c5;
        public static final int x179 = 0x7f0600c6;
        public static final int x18 = 0x7f060025;
        public static final int x180 = 0x7f0600c7;
        public static final int x181 = 0x7f0600c8;
        public static final int x182 = 0x7f0600c9;
        public static final int x183 = 0x7f0600ca;
        public static final int x184 = 0x7f0600cb;
        public static final int x185 = 0x7f0600cc;
        public static final int x186 = 0x7f0600cd;
        public static final int x187 = 0x7f0600ce;
        public static final int x188 = 0x7f0600cf;
        public static final int x189 = 0x7f0600d0;
        public static final int x19 = 0x7f060026;
        public static final int x190 = 0x7f0600d1;
        public static final int x191 = 0x7f0600d2;
        public static final int x192 = 0x7f0600d3;
        public static final int x193 = 0x7f0600d4;
        public static final int x194 = 0x7f0600d5;
        public static final int x195 = 0x7f0600d6;
        public static final int x196 = 0x7f0600d7;
        public static final int x197 = 0x7f0600d8;
        public static final int x198 = 0x7f0600d9;
        public static final int x199 = 0x7f0600da;
        public static final int x2 = 0x7f060015;
        public static final int x20 = 0x7f060027;
        public static final int x200 = 0x7f0600db;
        public static final int x201 = 0x7f0600dc;
        public static final int x202 = 0x7f0600dd;
        public static final int x203 = 0x7f0600de;
        public static final int x204 = 0x7f0600df;
        public static final int x205 = 0x7f0600e0;
        public static final int x206 = 0x7f0600e1;
        public static final int x207 = 0x7f0600e2;
        public static final int x208 = 0x7f0600e3;
        public static final int x209 = 0x7f0600e4;
        public static final int x21 = 0x7f060028;
        public static final int x210 = 0x7f0600e5;
        public static final int x211 = 0x7f0600e6;
        public static final int x212 = 0x7f0600e7;
        public static final int x213 = 0x7f0600e8;
        public static final int x214 = 0x7f0600e9;
        public static final int x215 = 0x7f0600ea;
        public static final int x216 = 0x7f0600eb;
        public static final int x217 = 0x7f0600ec;
        public static final int x218 = 0x7f0600ed;
        public static final int x219 = 0x7f0600ee;
        public static final int x22 = 0x7f060029;
        public static final int x220 = 0x7f0600ef;
        public static final int x221 = 0x7f0600f0;
        public static final int x222 = 0x7f0600f1;
        public static final int x223 = 0x7f0600f2;
        public static final int x224 = 0x7f0600f3;
        public static final int x225 = 0x7f0600f4;
        public static final int x226 = 0x7f0600f5;
        public static final int x227 = 0x7f0600f6;
        public static final int x228 = 0x7f0600f7;
        public static final int x229 = 0x7f0600f8;
        public static final int x23 = 0x7f06002a;
        public static final int x230 = 0x7f0600f9;
        public static final int x231 = 0x7f0600fa;
        public static final int x232 = 0x7f0600fb;
        public static final int x233 = 0x7f0600fc;
        public static final int x234 = 0x7f0600fd;
        public static final int x235 = 0x7f0600fe;
        public static final int x236 = 0x7f0600ff;
        public static final int x237 = 0x7f060100;
        public static final int x238 = 0x7f060101;
        public static final int x239 = 0x7f060102;
        public static final int x24 = 0x7f06002b;
        public static final int x240 = 0x7f060103;
        public static final int x241 = 0x7f060104;
        public static final int x242 = 0x7f060105;
        public static final int x243 = 0x7f060106;
        public static final int x244 = 0x7f060107;
        public static final int x245 = 0x7f060108;
        public static final int x246 = 0x7f060109;
        public static final int x247 = 0x7f06010a;
        public static final int x248 = 0x7f06010b;
        public static final int x249 = 0x7f06010c;
        public static final int x25 = 0x7f06002c;
        public static final int x250 = 0x7f06010d;
        public static final int x251 = 0x7f06010e;
        public static final int x252 = 0x7f06010f;
        public static final int x253 = 0x7f060110;
        public static final int x254 = 0x7f060111;
        public static final int x255 = 0x7f060112;
        public static final int x256 = 0x7f060113;
        public static final int x257 = 0x7f060114;
        public static final int x258 = 0x7f060115;
        public static final int x259 = 0x7f060116;
        public static final int x26 = 0x7f06002d;
        public static final int x260 = 0x7f060117;
        public static final int x261 = 0x7f060118;
        public static final int x262 = 0x7f060119;
        public static final int x263 = 0x7f06011a;
        public static final int x264 = 0x7f06011b;
        public static final int x265 = 0x7f06011c;
        public static final int x266 = 0x7f06011d;
        public static final int x267 = 0x7f06011e;
        public static final int x268 = 0x7f06011f;
        public static final int x269 = 0x7f060120;
        public static final int x27 = 0x7f06002e;
        public static final int x270 = 0x7f060121;
        public static final int x271 = 0x7f060122;
        public static final int x272 = 0x7f060123;
        public static final int x273 = 0x7f060124;
        public static final int x274 = 0x7f060125;
        public static final int x275 = 0x7f060126;
        public static final int x276 = 0x7f060127;
        public static final int x277 = 0x7f060128;
        public static final int x278 = 0x7f060129;
        public static final int x279 = 0x7f06012a;
        public static final int x28 = 0x7f06002f;
        public static final int x280 = 0x7f06012b;
        public static final int x281 = 0x7f06012c;
        public static final int x282 = 0x7f06012d;
        public static final int x283 = 0x7f06012e;
        public static final int x284 = 0x7f06012f;
        public static final int x285 = 0x7f060130;
        public static final int x286 = 0x7f060131;
        public static final int x287 = 0x7f060132;
        public static final int x288 = 0x7f060133;
        public static final int x289 = 0x7f060134;
        public static final int x29 = 0x7f060030;
        public static final int x290 = 0x7f060135;
        public static final int x291 = 0x7f060136;
        public static final int x292 = 0x7f060137;
        public static final int x293 = 0x7f060138;
        public static final int x294 = 0x7f060139;
        public static final int x295 = 0x7f06013a;
        public static final int x296 = 0x7f06013b;
        public static final int x297 = 0x7f06013c;
        public static final int x298 = 0x7f06013d;
        public static final int x299 = 0x7f06013e;
        public static final int x3 = 0x7f060016;
        public static final int x30 = 0x7f060031;
        public static final int x300 = 0x7f06013f;
        public static final int x301 = 0x7f060140;
        public static final int x302 = 0x7f060141;
        public static final int x303 = 0x7f060142;
        public static final int x304 = 0x7f060143;
        public static final int x305 = 0x7f060144;
        public static final int x306 = 0x7f060145;
        public static final int x307 = 0x7f060146;
        public static final int x308 = 0x7f060147;
        public static final int x309 = 0x7f060148;
        public static final int x31 = 0x7f060032;
        public static final int y5 = 2131100392;
        public static final int y6 = 2131100393;
        public static final int y7 = 2131100394;
        public static final int y8 = 2131100395;
        public static final int y9 = 2131100396;
        public static final int y40 = 2131100427;
        public static final int y41 = 2131100428;
        public static final int y42 = 2131100429;
        public static final int y43 = 2131100430;
        public static final int y44 = 2131100431;
        public static final int y45 = 2131100432;
        public static final int y46 = 2131100433;
        public static final int y47 = 2131100434;
        public static final int y48 = 2131100435;
        public static final int y49 = 2131100436;
        public static final int y50 = 2131100437;
        public static final int y51 = 2131100438;
        public static final int y52 = 2131100439;
        public static final int y53 = 2131100440;
        public static final int y54 = 2131100441;
        public static final int y55 = 2131100442;
        public static final int y56 = 2131100443;
        public static final int y57 = 2131100444;
        public static final int y58 = 2131100445;
        public static final int y59 = 2131100446;
        public static final int y60 = 2131100447;
        public static final int y61 = 2131100448;
        public static final int y62 = 2131100449;
        public static final int y63 = 2131100450;
        public static final int y64 = 2131100451;
        public static final int y65 = 2131100452;
        public static final int y66 = 2131100453;
        public static final int y67 = 2131100454;
        public static final int y68 = 2131100455;
        public static final int y69 = 2131100456;
        public static final int y70 = 2131100457;
        public static final int y71 = 2131100458;
        public static final int y72 = 2131100459;
        public static final int y73 = 2131100460;
        public static final int y74 = 2131100461;
        public static final int y75 = 2131100462;
        public static final int y76 = 2131100463;
        public static final int y77 = 2131100464;
        public static final int y78 = 2131100465;
        public static final int y79 = 2131100466;
        public static final int y80 = 2131100467;
        public static final int y81 = 2131100468;
        public static final int y82 = 2131100469;
        public static final int y83 = 2131100470;
        public static final int y84 = 2131100471;
        public static final int y85 = 2131100472;
        public static final int y86 = 2131100473;
        public static final int y87 = 2131100474;
        public static final int y88 = 2131100475;
        public static final int y89 = 2131100476;
        public static final int y90 = 2131100477;
        public static final int y400 = 2131100787;
        public static final int y401 = 2131100788;
        public static final int y402 = 2131100789;
        public static final int y403 = 2131100790;
        public static final int y404 = 2131100791;
        public static final int y405 = 2131100792;
        public static final int y406 = 2131100793;
        public static final int y407 = 2131100794;
        public static final int y408 = 2131100795;
        public static final int y409 = 2131100796;
        public static final int y410 = 2131100797;
        public static final int y411 = 2131100798;
        public static final int y412 = 2131100799;
        public static final int y413 = 2131100800;
        public static final int y414 = 2131100801;
        public static final int y415 = 2131100802;
        public static final int y416 = 2131100803;
        public static final int y417 = 2131100804;
        public static final int y418 = 2131100805;
        public static final int y419 = 2131100806;
        public static final int y420 = 2131100807;
        public static final int y421 = 2131100808;
        public static final int y422 = 2131100809;
        public static final int y423 = 2131100810;
        public static final int y424 = 2131100811;
        public static final int y425 = 2131100812;
        public static final int y426 = 2131100813;
        public static final int y427 = 2131100814;
        public static final int y428 = 2131100815;
        public static final int y429 = 2131100816;
        public static final int y430 = 2131100817;
        public static final int y431 = 2131100818;
        public static final int y432 = 2131100819;
        public static final int y433 = 2131100820;
        public static final int y434 = 2131100821;
        public static final int y435 = 2131100822;
        public static final int y436 = 2131100823;
        public static final int y437 = 2131100824;
        public static final int y438 = 2131100825;
        public static final int y439 = 2131100826;
        public static final int y440 = 2131100827;
        public static final int y441 = 2131100828;
        public static final int y442 = 2131100829;
        public static final int y443 = 2131100830;
        public static final int y444 = 2131100831;
        public static final int y445 = 2131100832;
        public static final int y446 = 2131100833;
        public static final int y447 = 2131100834;
        public static final int y448 = 2131100835;
        public static final int y449 = 2131100836;
        public static final int y450 = 2131100837;
        public static final int y451 = 2131100838;
        public static final int y452 = 2131100839;
        public static final int y453 = 2131100840;
        public static final int y454 = 2131100841;
        public static final int y455 = 2131100842;
        public static final int y456 = 2131100843;
        public static final int y457 = 2131100844;
        public static final int y458 = 2131100845;
        public static final int y459 = 2131100846;
        public static final int y460 = 2131100847;
        public static final int y461 = 2131100848;
        public static final int y462 = 2131100849;
        public static final int y463 = 2131100850;
        public static final int y464 = 2131100851;
        public static final int y465 = 2131100852;
        public static final int y466 = 2131100853;
        public static final int y467 = 2131100854;
        public static final int y468 = 2131100855;
        public static final int y469 = 2131100856;
        public static final int y470 = 2131100857;
        public static final int y471 = 2131100858;
        public static final int y472 = 2131100859;
        public static final int y473 = 2131100860;
        public static final int y474 = 2131100861;
        public static final int y475 = 2131100862;
        public static final int y476 = 2131100863;
        public static final int y477 = 2131100864;
        public static final int y478 = 2131100865;
        public static final int y479 = 2131100866;
        public static final int y480 = 2131100867;
        public static final int y481 = 2131100868;
        public static final int y482 = 2131100869;
        public static final int y483 = 2131100870;
        public static final int y484 = 2131100871;
        public static final int y485 = 2131100872;
        public static final int y486 = 2131100873;
        public static final int y487 = 2131100874;
        public static final int y488 = 2131100875;
        public static final int y489 = 2131100876;
        public static final int y490 = 2131100877;
        public static final int y491 = 2131100878;
        public static final int y492 = 2131100879;
        public static final int y493 = 2131100880;
        public static final int y494 = 2131100881;
        public static final int y495 = 2131100882;
        public static final int y496 = 2131100883;
        public static final int y497 = 2131100884;
        public static final int y498 = 2131100885;
        public static final int y499 = 2131100886;
        public static final int y500 = 2131100887;
        public static final int y501 = 2131100888;
        public static final int y502 = 2131100889;
        public static final int y503 = 2131100890;
        public static final int y504 = 2131100891;
        public static final int y505 = 2131100892;
        public static final int y506 = 2131100893;
        public static final int y507 = 2131100894;
        public static final int y508 = 2131100895;
        public static final int y509 = 2131100896;
        public static final int y510 = 2131100897;
        public static final int y511 = 2131100898;
        public static final int y512 = 2131100899;
        public static final int y513 = 2131100900;
        public static final int y514 = 2131100901;
        public static final int y515 = 2131100902;
        public static final int y516 = 2131100903;
        public static final int y517 = 2131100904;
        public static final int y518 = 2131100905;
        public static final int y519 = 2131100906;
        public static final int y520 = 2131100907;
        public static final int y521 = 2131100908;
        public static final int y522 = 2131100909;
        public static final int y523 = 2131100910;
        public static final int y524 = 2131100911;
        public static final int y525 = 2131100912;
        public static final int y526 = 2131100913;
        public static final int y527 = 2131100914;
        public static final int y528 = 2131100915;
        public static final int y529 = 2131100916;
        public static final int y530 = 2131100917;
        public static final int y531 = 2131100918;
        public static final int y532 = 2131100919;
        public static final int y533 = 2131100920;
        public static final int y534 = 2131100921;
        public static final int y535 = 2131100922;
        public static final int y536 = 2131100923;
        public static final int y537 = 2131100924;
        public static final int y538 = 2131100925;
        public static final int y539 = 2131100926;
        public static final int y540 = 2131100927;
        public static final int y541 = 2131100928;
        public static final int y542 = 2131100929;
        public static final int y543 = 2131100930;
        public static final int y544 = 2131100931;
        public static final int y545 = 2131100932;
        public static final int y546 = 2131100933;
        public static final int y547 = 2131100934;
        public static final int y548 = 2131100935;
        public static final int y549 = 2131100936;
        public static final int y550 = 2131100937;
        public static final int y551 = 2131100938;
        public static final int y552 = 2131100939;
        public static final int y553 = 2131100940;
        public static final int y554 = 2131100941;
        public static final int y555 = 2131100942;
        public static final int y556 = 2131100943;
        public static final int y557 = 2131100944;
        public static final int y558 = 2131100945;
        public static final int y559 = 2131100946;
        public static final int y560 = 2131100947;
        public static final int y561 = 2131100948;
        public static final int y562 = 2131100949;
        public static final int y563 = 2131100950;
        public static final int y564 = 2131100951;
        public static final int y565 = 2131100952;
        public static final int y566 = 2131100953;
        public static final int y567 = 2131100954;
        public static final int y568 = 2131100955;
        public static final int y569 = 2131100956;
        public static final int y570 = 2131100957;
        public static final int y571 = 2131100958;
        public static final int y572 = 2131100959;
        public static final int y573 = 2131100960;
        public static final int y574 = 2131100961;
        public static final int y575 = 2131100962;
        public static final int y576 = 2131100963;
        public static final int y577 = 2131100964;
        public static final int y578 = 2131100965;
        public static final int y579 = 2131100966;
        public static final int y580 = 2131100967;
        public static final int y581 = 2131100968;
        public static final int y582 = 2131100969;
        public static final int y583 = 2131100970;
        public static final int y584 = 2131100971;
        public static final int y585 = 2131100972;
        public static final int y586 = 2131100973;
        public static final int y587 = 2131100974;
        public static final int y588 = 2131100975;
        public static final int y589 = 2131100976;
        public static final int y590 = 2131100977;
        public static final int y591 = 2131100978;
        public static final int y592 = 2131100979;
        public static final int y593 = 2131100980;
        public static final int y594 = 2131100981;
        public static final int y595 = 2131100982;
        public static final int y596 = 2131100983;
        public static final int y597 = 2131100984;
        public static final int y598 = 2131100985;
        public static final int y599 = 2131100986;
        public static final int y600 = 2131100987;
        public static final int y601 = 2131100988;
        public static final int y602 = 2131100989;
        public static final int y603 = 2131100990;
        public static final int y604 = 2131100991;
        public static final int y605 = 2131100992;
        public static final int y606 = 2131100993;
        public static final int y607 = 2131100994;
        public static final int y608 = 2131100995;
        public static final int y609 = 2131100996;
        public static final int y610 = 2131100997;
        public static final int y611 = 2131100998;
        public static final int y612 = 2131100999;
        public static final int y613 = 2131101000;
        public static final int y614 = 2131101001;
        public static final int y615 = 2131101002;
        public static final int y616 = 2131101003;
        public static final int y617 = 2131101004;
        public static final int y618 = 2131101005;
        public static final int y619 = 2131101006;
        public static final int y620 = 2131101007;
        public static final int y621 = 2131101008;
        public static final int y622 = 2131101009;
        public static final int y623 = 2131101010;
        public static final int y624 = 2131101011;
        public static final int y625 = 2131101012;
        public static final int y626 = 2131101013;
        public static final int y627 = 2131101014;
        public static final int y628 = 2131101015;
        public static final int y629 = 2131101016;
        public static final int y630 = 2131101017;
        public static final int y631 = 2131101018;
        public static final int y632 = 2131101019;
        public static final int y633 = 2131101020;
        public static final int y634 = 2131101021;
        public static final int y635 = 2131101022;
        public static final int y636 = 2131101023;
        public static final int y637 = 2131101024;
        public static final int y638 = 2131101025;
        public static final int y639 = 2131101026;
        public static final int y640 = 2131101027;
        public static final int y641 = 2131101028;
        public static final int y642 = 2131101029;
        public static final int y643 = 2131101030;
        public static final int y644 = 2131101031;
        public static final int y645 = 2131101032;
        public static final int y646 = 2131101033;
        public static final int y647 = 2131101034;
        public static final int y648 = 2131101035;
        public static final int y649 = 2131101036;
        public static final int y650 = 2131101037;
        public static final int y651 = 2131101038;
        public static final int y652 = 2131101039;
        public static final int y653 = 2131101040;
        public static final int y654 = 2131101041;
        public static final int y655 = 2131101042;
        public static final int y656 = 2131101043;
        public static final int y657 = 2131101044;
        public static final int y658 = 2131101045;
        public static final int y659 = 2131101046;
        public static final int y660 = 2131101047;
        public static final int y661 = 2131101048;
        public static final int y662 = 2131101049;
        public static final int y663 = 2131101050;
        public static final int y664 = 2131101051;
        public static final int y665 = 2131101052;
        public static final int y666 = 2131101053;
        public static final int y667 = 2131101054;
        public static final int y668 = 2131101055;
        public static final int y669 = 2131101056;
        public static final int y670 = 2131101057;
        public static final int y671 = 2131101058;
        public static final int y672 = 2131101059;
        public static final int y673 = 2131101060;
        public static final int y674 = 2131101061;
        public static final int y675 = 2131101062;
        public static final int y676 = 2131101063;
        public static final int y677 = 2131101064;
        public static final int y678 = 2131101065;
        public static final int y679 = 2131101066;
        public static final int y680 = 2131101067;
        public static final int y681 = 2131101068;
        public static final int y682 = 2131101069;
        public static final int y683 = 2131101070;
        public static final int y684 = 2131101071;
        public static final int y685 = 2131101072;
        public static final int y686 = 2131101073;
        public static final int y687 = 2131101074;
        public static final int y688 = 2131101075;
        public static final int y689 = 2131101076;
        public static final int y690 = 2131101077;
        public static final int y691 = 2131101078;
        public static final int y692 = 2131101079;
        public static final int y693 = 2131101080;
        public static final int y694 = 2131101081;
        public static final int y695 = 2131101082;
        public static final int y696 = 2131101083;
        public static final int y697 = 2131101084;
        public static final int y698 = 2131101085;
        public static final int y699 = 2131101086;
        public static final int y700 = 2131101087;
        public static final int y701 = 2131101088;
        public static final int y702 = 2131101089;
        public static final int y703 = 2131101090;
        public static final int y704 = 2131101091;
        public static final int y705 = 2131101092;
        public static final int y706 = 2131101093;
        public static final int y707 = 2131101094;
        public static final int y708 = 2131101095;
        public static final int y709 = 2131101096;
        public static final int y710 = 2131101097;
        public static final int y711 = 2131101098;
        public static final int y712 = 2131101099;
        public static final int y713 = 2131101100;
        public static final int y714 = 2131101101;
        public static final int y715 = 2131101102;
        public static final int y716 = 2131101103;
        public static final int y717 = 2131101104;
        public static final int y718 = 2131101105;
        public static final int y719 = 2131101106;
        public static final int y720 = 2131101107;
        public static final int y721 = 2131101108;
        public static final int y722 = 2131101109;
        public static final int y723 = 2131101110;
        public static final int y724 = 2131101111;
        public static final int y725 = 2131101112;
        public static final int y726 = 2131101113;
        public static final int y727 = 2131101114;
        public static final int y728 = 2131101115;
        public static final int y729 = 2131101116;
        public static final int y730 = 2131101117;
        public static final int y731 = 2131101118;
        public static final int y732 = 2131101119;
        public static final int y733 = 2131101120;
        public static final int y734 = 2131101121;
        public static final int y735 = 2131101122;
        public static final int y736 = 2131101123;
        public static final int y737 = 2131101124;
        public static final int y738 = 2131101125;
        public static final int y739 = 2131101126;
        public static final int y740 = 2131101127;
        public static final int y741 = 2131101128;
        public static final int y742 = 2131101129;
        public static final int y743 = 2131101130;
        public static final int y744 = 2131101131;
        public static final int y745 = 2131101132;
        public static final int y746 = 2131101133;
        public static final int y747 = 2131101134;
        public static final int y748 = 2131101135;
        public static final int y749 = 2131101136;
        public static final int y750 = 2131101137;
        public static final int y751 = 2131101138;
        public static final int y752 = 2131101139;
        public static final int y753 = 2131101140;
        public static final int y754 = 2131101141;
        public static final int y755 = 2131101142;
        public static final int y756 = 2131101143;
        public static final int y757 = 2131101144;
        public static final int y758 = 2131101145;
        public static final int y759 = 2131101146;
        public static final int y760 = 2131101147;
        public static final int y761 = 2131101148;
        public static final int y762 = 2131101149;
        public static final int y763 = 2131101150;
        public static final int y764 = 2131101151;
        public static final int y765 = 2131101152;
        public static final int y766 = 2131101153;
        public static final int y767 = 2131101154;
        public static final int y768 = 2131101155;
        public static final int y769 = 2131101156;
        public static final int y770 = 2131101157;
        public static final int y771 = 2131101158;
        public static final int y772 = 2131101159;
        public static final int y773 = 2131101160;
        public static final int y774 = 2131101161;
        public static final int y775 = 2131101162;
        public static final int y776 = 2131101163;
        public static final int y777 = 2131101164;
        public static final int y778 = 2131101165;
        public static final int y779 = 2131101166;
        public static final int y780 = 2131101167;
        public static final int y781 = 2131101168;
        public static final int y782 = 2131101169;
        public static final int y783 = 2131101170;
        public static final int y784 = 2131101171;
        public static final int y785 = 2131101172;
        public static final int y786 = 2131101173;
        public static final int y787 = 2131101174;
        public static final int y788 = 2131101175;
        public static final int y789 = 2131101176;
        public static final int y790 = 2131101177;
        public static final int y791 = 2131101178;
        public static final int y792 = 2131101179;
        public static final int y793 = 2131101180;
        public static final int y794 = 2131101181;
        public static final int y795 = 2131101182;
        public static final int y796 = 2131101183;
        public static final int y797 = 2131101184;
        public static final int y798 = 2131101185;
        public static final int y799 = 2131101186;
        public static final int y800 = 2131101187;
        public static final int y801 = 2131101188;
        public static final int y802 = 2131101189;
        public static final int y803 = 2131101190;
        public static final int y804 = 2131101191;
        public static final int y805 = 2131101192;
        public static final int y806 = 2131101193;
        public static final int y807 = 2131101194;
        public static final int y808 = 2131101195;
        public static final int y809 = 2131101196;
        public static final int y810 = 2131101197;
        public static final int y811 = 2131101198;
        public static final int y812 = 2131101199;
        public static final int y813 = 2131101200;
        public static final int y814 = 2131101201;
        public static final int y815 = 2131101202;
        public static final int y816 = 2131101203;
        public static final int y817 = 2131101204;
        public static final int y818 = 2131101205;
        public static final int y819 = 2131101206;
        public static final int y820 = 2131101207;
        public static final int y821 = 2131101208;
        public static final int y822 = 2131101209;
        public static final int y823 = 2131101210;
        public static final int y824 = 2131101211;
        public static final int y825 = 2131101212;
        public static final int y826 = 2131101213;
        public static final int y827 = 2131101214;
        public static final int y828 = 2131101215;
        public static final int y829 = 2131101216;
        public static final int y830 = 2131101217;
        public static final int y831 = 2131101218;
        public static final int y832 = 2131101219;
        public static final int y833 = 2131101220;
        public static final int y834 = 2131101221;
        public static final int y835 = 2131101222;
        public static final int y836 = 2131101223;
        public static final int y837 = 2131101224;
        public static final int y838 = 2131101225;
        public static final int y839 = 2131101226;
        public static final int y840 = 2131101227;
        public static final int y841 = 2131101228;
        public static final int y842 = 2131101229;
        public static final int y843 = 2131101230;
        public static final int y844 = 2131101231;
        public static final int y845 = 2131101232;
        public static final int y846 = 2131101233;
        public static final int y847 = 2131101234;
        public static final int y848 = 2131101235;
        public static final int y849 = 2131101236;
        public static final int y850 = 2131101237;
        public static final int y851 = 2131101238;
        public static final int y852 = 2131101239;
        public static final int y853 = 2131101240;
        public static final int y854 = 2131101241;
        public static final int y855 = 2131101242;
        public static final int y856 = 2131101243;
        public static final int y857 = 2131101244;
        public static final int y858 = 2131101245;
        public static final int y859 = 2131101246;
        public static final int y860 = 2131101247;
        public static final int y861 = 2131101248;
        public static final int y862 = 2131101249;
        public static final int y863 = 2131101250;
        public static final int y864 = 2131101251;
        public static final int y865 = 2131101252;
        public static final int y866 = 2131101253;
        public static final int y867 = 2131101254;
        public static final int y868 = 2131101255;
        public static final int y869 = 2131101256;
        public static final int y870 = 2131101257;
        public static final int y871 = 2131101258;
        public static final int y872 = 2131101259;
        public static final int y873 = 2131101260;
        public static final int y874 = 2131101261;
        public static final int y875 = 2131101262;
        public static final int y876 = 2131101263;
        public static final int y877 = 2131101264;
        public static final int y878 = 2131101265;
        public static final int y879 = 2131101266;
        public static final int y880 = 2131101267;
        public static final int y881 = 2131101268;
        public static final int y882 = 2131101269;
        public static final int y883 = 2131101270;
        public static final int y884 = 2131101271;
        public static final int y885 = 2131101272;
        public static final int y886 = 2131101273;
        public static final int y887 = 2131101274;
        public static final int y888 = 2131101275;
        public static final int y889 = 2131101276;
        public static final int y890 = 2131101277;
        public static final int y891 = 2131101278;
        public static final int y892 = 2131101279;
        public static final int y893 = 2131101280;
        public static final int y894 = 2131101281;
        public static final int y895 = 2131101282;
        public static final int y896 = 2131101283;
        public static final int y897 = 2131101284;
        public static final int y898 = 2131101285;
        public static final int y899 = 2131101286;
        public static final int y900 = 2131101287;
        public static final int y901 = 2131101288;
        public static final int y902 = 2131101289;
    }
    public static final class drawable {
		public static final int font_main_bottom_selector = 0x7f020153;
		public static final int gif1 = 0x7f020154;
		public static final int gif10 = 0x7f020155;
		public static final int gif11 = 0x7f020156;
		public static final int gif12 = 0x7f020157;
		public static final int gif13 = 0x7f020158;
		public static final int gif14 = 0x7f020159;
		public static final int gif15 = 0x7f02015a;
		public static final int gif16 = 0x7f02015b;
		public static final int gif17 = 0x7f02015c;
		public static final int gif18 = 0x7f02015d;
		public static final int gif19 = 0x7f02015e;
		public static final int gif2 = 0x7f02015f;
		public static final int gif20 = 0x7f020160;
		public static final int gif21 = 0x7f020161;
		public static final int gif22 = 0x7f020162;
		public static final int gif23 = 0x7f020163;
		public static final int gif24 = 0x7f020164;
		public static final int gif25 = 0x7f020165;
		public static final int gif26 = 0x7f020166;
		public static final int gif27 = 0x7f020167;
		public static final int gif3 = 0x7f020168;
		public static final int gif4 = 0x7f020169;
		public static final int gif5 = 0x7f02016a;
		public static final int gif6 = 0x7f02016b;
		public static final int gif7 = 0x7f02016c;
		public static final int gif8 = 0x7f02016d;
		public static final int gif9 = 0x7f02016e;
		public static final int guide_four = 0x7f02016f;
		public static final int guide_one = 0x7f020170;
		public static final int guide_three = 0x7f020171;
		public static final int guide_two = 0x7f020172;
		public static final int ic_launcher = 0x7f020173;
		public static final int ic_richpush_actionbar_back = 0x7f020174;
		public static final int ic_richpush_actionbar_divider = 0x7f020175;
		public static final int icon = 0x7f020176;
		public static final int icon_add = 0x7f020177;
		public static final int icon_addpic_focused = 0x7f020178;
		public static final int icon_addpic_unfocused = 0x7f020179;
		public static final int icon_alreadyfollowed = 0x7f02017a;
		public static final int icon_city_sel = 0x7f02017b;
		public static final int icon_comm_sel = 0x7f02017c;
		public static final int icon_downsel = 0x7f02017d;
		public static final int icon_focus = 0x7f02017e;
		public static final int icon_goto = 0x7f02017f;
		public static final int icon_jw_emotion_del_nor = 0x7f020180;
		public static final int icon_jw_emotion_del_prs = 0x7f020181;
		public static final int icon_jw_face_index_nor = 0x7f020182;
		public static final int icon_jw_face_index_prs = 0x7f020183;
		public static final int icon_jw_msg_add_face_btn_nor = 0x7f020184;
		public static final int icon_like = 0x7f020185;
		public static final int icon_like_yes = 0x7f020186;
		public static final int icon_login_code_normal = 0x7f020187;
		public static final int icon_login_code_selected = 0x7f020188;
		public static final int icon_login_number_normal = 0x7f020189;
		public static final int icon_login_number_selected = 0x7f02018a;
		public static final int icon_login_password_normal = 0x7f02018b;
		public static final int icon_login_password_selected = 0x7f02018c;
		public static final int icon_mutualfollowed = 0x7f02018d;
		public static final int icon_news_classify = 0x7f02018e;
		public static final int icon_news_time = 0x7f02018f;
		public static final int icon_personalpage_list_like = 0x7f020190;
		public static final int icon_reduce = 0x7f020191;
		public static final int icon_vogue_payment_alipay = 0x7f020192;
		public static final int icon_vogue_payment_wechat = 0x7f020193;
		public static final int icon_vogue_success = 0x7f020194;
		public static final int img_cameras_new = 0x7f020195;
		public static final int img_noselect = 0x7f020196;
		public static final int img_praise = 0x7f020197;
		public static final int img_praise_sel = 0x7f020198;
		public static final int img_select = 0x7f020199;
		public static final int img_to_left = 0x7f02019a;
		public static final int img_to_right = 0x7f02019b;
		public static final int indicator_bg_bottom = 0x7f02019c;
		public static final int indicator_bg_top = 0x7f02019d;
		public static final int info_num = 0x7f02019e;
		public static final int infonormal = 0x7f02019f;
		public static final int infopress = 0x7f0201a0;
		public static final int invitationrule_default = 0x7f0201a1;
		public static final int invitationrule_press = 0x7f0201a2;
		public static final int ldh_zixun = 0x7f0201a3;
		public static final int left_nomal = 0x7f0201a4;
		public static final int left_press = 0x7f0201a5;
		public static final int limited_v3 = 0x7f0201a6;
		public static final int loading_next = 0x7f0201a7;
		public static final int login_cancel = 0x7f0201a8;
		public static final int lunbotu = 0x7f0201a9;
		public static final int messenger_button_blue_bg_selector = 0x7f0201aa;
		public static final int messenger_button_white_bg_selector = 0x7f0201ab;
		public static final int msg_del = 0x7f0201ac;
		public static final int msgpoint = 0x7f0201ad;
		public static final int my_no_pic = 0x7f0201ae;
		public static final int my_setting = 0x7f0201af;
		public static final int mysearch = 0x7f0201b0;
		public static final int navi_ok = 0x7f0201b1;
		public static final int newdefaultpicture = 0x7f0201b2;
		public static final int news_normal = 0x7f0201b3;
		public static final int news_press = 0x7f0201b4;
		public static final int no_comm = 0x7f0201b5;
		public static final int no_focus = 0x7f0201b6;
		public static final int no_focus_fens = 0x7f0201b7;
		public static final int no_login = 0x7f0201b8;
		public static final int no_msg = 0x7f0201b9;
		public static final int no_order = 0x7f0201ba;
		public static final int no_order_msg = 0x7f0201bb;
		public static final int no_pic = 0x7f0201bc;
		public static final int no_praise_person = 0x7f0201bd;
		public static final int order_left = 0x7f0201be;
		public static final int payunselect = 0x7f0201bf;
		public static final int pic_dir = 0x7f0201c0;
		public static final int pictures_no = 0x7f0201c1;
		public static final int plubin_camera_del_focused = 0x7f0201c2;
		public static final int plugin_camera_album_back = 0x7f0201c3;
		public static final int plugin_camera_back_btn = 0x7f0201c4;
		public static final int plugin_camera_cancel = 0x7f0201c5;
		public static final int plugin_camera_choose_back = 0x7f0201c6;
		public static final int plugin_camera_del_state = 0x7f0201c7;
		public static final int plugin_camera_del_unfocused = 0x7f0201c8;
		public static final int plugin_camera_no_pictures = 0x7f0201c9;
		public static final int plugin_camera_pic_choose_selector = 0x7f0201ca;
		public static final int plugin_camera_preview_focused = 0x7f0201cb;
		public static final int plugin_camera_preview_unselected = 0x7f0201cc;
		public static final int plugin_camera_title_btn_back = 0x7f0201cd;
		public static final int plugin_camera_title_btn_cancel = 0x7f0201ce;
		public static final int plugin_camera_title_btn_preview = 0x7f0201cf;
		public static final int point = 0x7f0201d0;
		public static final int point_normal = 0x7f0201d1;
		public static final int point_select = 0x7f0201d2;
		public static final int queryorder = 0x7f0201d3;
		public static final int ranim1 = 0x7f0201d4;
		public static final int ranim10 = 0x7f0201d5;
		public static final int ranim11 = 0x7f0201d6;
		public static final int ranim12 = 0x7f0201d7;
		public static final int ranim13 = 0x7f0201d8;
		public static final int ranim14 = 0x7f0201d9;
		public static final int ranim15 = 0x7f0201da;
		public static final int ranim16 = 0x7f0201db;
		public static final int ranim17 = 0x7f0201dc;
		public static final int ranim18 = 0x7f0201dd;
		public static final int ranim19 = 0x7f0201de;
		public static final int ranim2 = 0x7f0201df;
		public static final int ranim3 = 0x7f0201e0;
		public static final int ranim4 = 0x7f0201e1;
		public static final int ranim5 = 0x7f0201e2;
		public static final int ranim6 = 0x7f0201e3;
		public static final int ranim7 = 0x7f0201e4;
		public static final int ranim8 = 0x7f0201e5;
		public static final int ranim9 = 0x7f0201e6;
		public static final int recommended = 0x7f0201e7;
		public static final int rectangle_backgreund_grey = 0x7f0201e8;
		public static final int rectangle_background = 0x7f0201e9;
		public static final int refresh_listview = 0x7f0201ea;
		public static final int refresh_refresh_listview = 0x7f0201eb;
		public static final int richpush_btn_selector = 0x7f0201ec;
		public static final int right_nomal = 0x7f0201ed;
		public static final int right_press = 0x7f0201ee;
		public static final int save_image = 0x7f0201ef;
		public static final int scoial_two = 0x7f0201f0;
		public static final int search_vthree = 0x7f0201f1;
		public static final int seekbar_style = 0x7f0201f2;
		public static final int select_img_selector = 0x7f0201f3;
		public static final int shadow = 0x7f0201f4;
		public static final int shadow_top = 0x7f0201f5;
		public static final int shake_umeng_socialize_close = 0x7f0201f6;
		public static final int shake_umeng_socialize_close_button_style = 0x7f0201f7;
		public static final int shake_umeng_socialize_close_pressed = 0x7f0201f8;
		public static final int shake_umeng_socialize_edittext_corner = 0x7f0201f9;
		public static final int shake_umeng_socialize_imgview_border = 0x7f0201fa;
		public static final int shake_umeng_socialize_preview_edit_corners_style = 0x7f0201fb;
		public static final int shake_umeng_socialize_shake_layout_corner = 0x7f0201fc;
		public static final int shake_umeng_socialize_share_btn_style = 0x7f0201fd;
		public static final int shape_bottom_corner_no_top_line = 0x7f0201fe;
		public static final int shape_no_corner_without_bottom = 0x7f0201ff;
		public static final int share_gray_vthree = 0x7f020200;
		public static final int shop_find = 0x7f020201;
		public static final int shopping_nodata = 0x7f020202;
		public static final int shoppingcar = 0x7f020203;
		public static final int shoppingcar_add = 0x7f020204;
		public static final int shunfeng = 0x7f020205;
		public static final int siki_club = 0x7f020206;
		public static final int sina_web_default = 0x7f020207;
		public static final int socialize_banner_module = 0x7f020208;
		public static final int state_v3 = 0x7f020209;
		public static final int stroke_grey6_bg_efef = 0x7f02020a;
		public static final int stroke_grey6_bg_white = 0x7f02020b;
		public static final int tab_info_default = 0x7f02020c;
		public static final int tab_info_press = 0x7f02020d;
		public static final int tab_person_default = 0x7f02020e;
		public static final int tab_person_press = 0x7f02020f;
		public static final int tab_social_default = 0x7f020210;
		public static final int tab_social_press = 0x7f020211;
		public static final int tb_munion_icon = 0x7f020212;
		public static final int tb_munion_item_selector = 0x7f020213;
		public static final int title_back = 0x7f020214;
		public static final int transparent_background = 0x7f0202c7;
		public static final int tv_bg_false = 0x7f020215;
		public static final int tv_bg_prodnum = 0x7f020216;
		public static final int tv_bg_true = 0x7f020217;
		public static final int ucrop_ic_angle = 0x7f020218;
		public static final int ucrop_ic_crop = 0x7f020219;
		public static final int ucrop_ic_cross = 0x7f02021a;
		public static final int ucrop_ic_done = 0x7f02021b;
		public static final int ucrop_ic_next = 0x7f02021c;
		public static final int ucrop_ic_reset = 0x7f02021d;
		public static final int ucrop_ic_rotate = 0x7f02021e;
		public static final int ucrop_ic_scale = 0x7f02021f;
		public static final int ucrop_shadow_upside = 0x7f020220;
		public static final int umeng_common_gradient_green = 0x7f020221;
		public static final int umeng_common_gradient_orange = 0x7f020222;
		public static final int umeng_common_gradient_red = 0x7f020223;
		public static final int umeng_default_avatar = 0x7f020224;
		public static final int umeng_example_shape_gradient_grey_7 = 0x7f020225;
		public static final int umeng_example_socialize_personal = 0x7f020226;
		public static final int umeng_socialize_action_back = 0x7f020227;
		public static final int umeng_socialize_action_back_normal = 0x7f020228;
		public static final int umeng_socialize_action_back_selected = 0x7f020229;
		public static final int umeng_socialize_action_like = 0x7f02022a;
		public static final int umeng_socialize_action_personal_icon = 0x7f02022b;
		public static final int umeng_socialize_action_personal_normal = 0x7f02022c;
		public static final int umeng_socialize_action_personal_selected = 0x7f02022d;
		public static final int umeng_socialize_action_share_icon = 0x7f02022e;
		public static final int umeng_socialize_action_share_normal = 0x7f02022f;
		public static final int umeng_socialize_action_share_selected = 0x7f020230;
		public static final int umeng_socialize_action_unlike = 0x7f020231;
		public static final int umeng_socialize_actionbar_bg = 0x7f020232;
		public static final int umeng_socialize_at_button = 0x7f020233;
		public static final int umeng_socialize_at_normal = 0x7f020234;
		public static final int umeng_socialize_at_selected = 0x7f020235;
		public static final int umeng_socialize_bind_bg = 0x7f020236;
		public static final int umeng_socialize_button_blue = 0x7f020237;
		public static final int umeng_socialize_button_grey = 0x7f020238;
		public static final int umeng_socialize_button_grey_blue = 0x7f020239;
		public static final int umeng_socialize_button_login = 0x7f02023a;
		public static final int umeng_socialize_button_login_normal = 0x7f02023b;
		public static final int umeng_socialize_button_login_pressed = 0x7f02023c;
		public static final int umeng_socialize_button_red = 0x7f02023d;
		public static final int umeng_socialize_button_red_blue = 0x7f02023e;
		public static final int umeng_socialize_button_white = 0x7f02023f;
		public static final int umeng_socialize_button_white_blue = 0x7f020240;
		public static final int umeng_socialize_checked = 0x7f020241;
		public static final int umeng_socialize_comment_bg = 0x7f020242;
		public static final int umeng_socialize_comment_icon = 0x7f020243;
		public static final int umeng_socialize_comment_item_bg_shape = 0x7f020244;
		public static final int umeng_socialize_comment_normal = 0x7f020245;
		public static final int umeng_socialize_comment_selected = 0x7f020246;
		public static final int umeng_socialize_commnet_header_bg = 0x7f020247;
		public static final int umeng_socialize_default_avatar = 0x7f020248;
		public static final int umeng_socialize_divider_line = 0x7f020249;
		public static final int umeng_socialize_douban_off = 0x7f02024a;
		public static final int umeng_socialize_douban_on = 0x7f02024b;
		public static final int umeng_socialize_evernote = 0x7f02024c;
		public static final int umeng_socialize_evernote_gray = 0x7f02024d;
		public static final int umeng_socialize_facebook = 0x7f02024e;
		public static final int umeng_socialize_facebook_close = 0x7f02024f;
		public static final int umeng_socialize_facebook_off = 0x7f020250;
		public static final int umeng_socialize_fetch_image = 0x7f020251;
		public static final int umeng_socialize_fetch_location_disabled = 0x7f020252;
		public static final int umeng_socialize_flickr = 0x7f020253;
		public static final int umeng_socialize_flickr_gray = 0x7f020254;
		public static final int umeng_socialize_follow_check = 0x7f020255;
		public static final int umeng_socialize_follow_off = 0x7f020256;
		public static final int umeng_socialize_follow_on = 0x7f020257;
		public static final int umeng_socialize_gmail_off = 0x7f020258;
		public static final int umeng_socialize_gmail_on = 0x7f020259;
		public static final int umeng_socialize_google = 0x7f02025a;
		public static final int umeng_socialize_instagram_off = 0x7f02025b;
		public static final int umeng_socialize_instagram_on = 0x7f02025c;
		public static final int umeng_socialize_kakao = 0x7f02025d;
		public static final int umeng_socialize_kakao_gray = 0x7f02025e;
		public static final int umeng_socialize_laiwang = 0x7f02025f;
		public static final int umeng_socialize_laiwang_dynamic = 0x7f020260;
		public static final int umeng_socialize_laiwang_dynamic_gray = 0x7f020261;
		public static final int umeng_socialize_laiwang_gray = 0x7f020262;
		public static final int umeng_socialize_light_bar_bg = 0x7f020263;
		public static final int umeng_socialize_line = 0x7f020264;
		public static final int umeng_socialize_line_gray = 0x7f020265;
		public static final int umeng_socialize_linkedin = 0x7f020266;
		public static final int umeng_socialize_linkedin_gray = 0x7f020267;
		public static final int umeng_socialize_location_grey = 0x7f020268;
		public static final int umeng_socialize_location_ic = 0x7f020269;
		public static final int umeng_socialize_location_mark = 0x7f02026a;
		public static final int umeng_socialize_location_off = 0x7f02026b;
		public static final int umeng_socialize_location_on = 0x7f02026c;
		public static final int umeng_socialize_nav_bar_bg = 0x7f02026d;
		public static final int umeng_socialize_oauth_check = 0x7f02026e;
		public static final int umeng_socialize_oauth_check_off = 0x7f02026f;
		public static final int umeng_socialize_oauth_check_on = 0x7f020270;
		public static final int umeng_socialize_pinterest = 0x7f020271;
		public static final int umeng_socialize_pinterest_gray = 0x7f020272;
		public static final int umeng_socialize_pocket = 0x7f020273;
		public static final int umeng_socialize_pocket_gray = 0x7f020274;
		public static final int umeng_socialize_pulltorefresh_arrow = 0x7f020275;
		public static final int umeng_socialize_pv = 0x7f020276;
		public static final int umeng_socialize_qq_off = 0x7f020277;
		public static final int umeng_socialize_qq_on = 0x7f020278;
		public static final int umeng_socialize_qzone_off = 0x7f020279;
		public static final int umeng_socialize_qzone_on = 0x7f02027a;
		public static final int umeng_socialize_refersh = 0x7f02027b;
		public static final int umeng_socialize_renren_off = 0x7f02027c;
		public static final int umeng_socialize_renren_on = 0x7f02027d;
		public static final int umeng_socialize_search_icon = 0x7f02027e;
		public static final int umeng_socialize_shape_solid_black = 0x7f02027f;
		public static final int umeng_socialize_shape_solid_grey = 0x7f020280;
		public static final int umeng_socialize_share_to_button = 0x7f020281;
		public static final int umeng_socialize_share_transparent_corner = 0x7f020282;
		public static final int umeng_socialize_shareboard_item_background = 0x7f020283;
		public static final int umeng_socialize_sidebar_normal = 0x7f020284;
		public static final int umeng_socialize_sidebar_selected = 0x7f020285;
		public static final int umeng_socialize_sidebar_selector = 0x7f020286;
		public static final int umeng_socialize_sina_off = 0x7f020287;
		public static final int umeng_socialize_sina_on = 0x7f020288;
		public static final int umeng_socialize_sms_off = 0x7f020289;
		public static final int umeng_socialize_sms_on = 0x7f02028a;
		public static final int umeng_socialize_title_back_bt = 0x7f02028b;
		public static final int umeng_socialize_title_back_bt_normal = 0x7f02028c;
		public static final int umeng_socialize_title_back_bt_selected = 0x7f02028d;
		public static final int umeng_socialize_title_right_bt = 0x7f02028e;
		public static final int umeng_socialize_title_right_bt_normal = 0x7f02028f;
		public static final int umeng_socialize_title_right_bt_selected = 0x7f020290;
		public static final int umeng_socialize_title_tab_button_left = 0x7f020291;
		public static final int umeng_socialize_title_tab_button_right = 0x7f020292;
		public static final int umeng_socialize_title_tab_left_normal = 0x7f020293;
		public static final int umeng_socialize_title_tab_left_pressed = 0x7f020294;
		public static final int umeng_socialize_title_tab_right_normal = 0x7f020295;
		public static final int umeng_socialize_title_tab_right_pressed = 0x7f020296;
		public static final int umeng_socialize_tumblr = 0x7f020297;
		public static final int umeng_socialize_tumblr_gray = 0x7f020298;
		public static final int umeng_socialize_twitter = 0x7f020299;
		public static final int umeng_socialize_tx_off = 0x7f02029a;
		public static final int umeng_socialize_tx_on = 0x7f02029b;
		public static final int umeng_socialize_wechat = 0x7f02029c;
		public static final int umeng_socialize_wechat_gray = 0x7f02029d;
		public static final int umeng_socialize_whatsapp = 0x7f02029e;
		public static final int umeng_socialize_whatsapp_gray = 0x7f02029f;
		public static final int umeng_socialize_window_shadow_pad = 0x7f0202a0;
		public static final int umeng_socialize_wxcircle = 0x7f0202a1;
		public static final int umeng_socialize_wxcircle_gray = 0x7f0202a2;
		public static final int umeng_socialize_x_button = 0x7f0202a3;
		public static final int umeng_socialize_yixin = 0x7f0202a4;
		public static final int umeng_socialize_yixin_circle = 0x7f0202a5;
		public static final int umeng_socialize_yixin_circle_gray = 0x7f0202a6;
		public static final int umeng_socialize_yixin_gray = 0x7f0202a7;
		public static final int umeng_socialize_ynote = 0x7f0202a8;
		public static final int umeng_socialize_ynote_gray = 0x7f0202a9;
		public static final int umeng_strock_bg_1 = 0x7f0202aa;
		public static final int umeng_strock_bg_high_light = 0x7f0202ab;
		public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f0202ac;
		public static final int umeng_update_btn_check_off_holo_light = 0x7f0202ad;
		public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f0202ae;
		public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f0202af;
		public static final int umeng_update_btn_check_on_holo_light = 0x7f0202b0;
		public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f0202b1;
		public static final int umeng_update_button_cancel_bg_focused = 0x7f0202b2;
		public static final int umeng_update_button_cancel_bg_normal = 0x7f0202b3;
		public static final int umeng_update_button_cancel_bg_selector = 0x7f0202b4;
		public static final int umeng_update_button_cancel_bg_tap = 0x7f0202b5;
		public static final int umeng_update_button_check_selector = 0x7f0202b6;
		public static final int umeng_update_button_close_bg_selector = 0x7f0202b7;
		public static final int umeng_update_button_ok_bg_focused = 0x7f0202b8;
		public static final int umeng_update_button_ok_bg_normal = 0x7f0202b9;
		public static final int umeng_update_button_ok_bg_selector = 0x7f0202ba;
		public static final int umeng_update_button_ok_bg_tap = 0x7f0202bb;
		public static final int umeng_update_close_bg_normal = 0x7f0202bc;
		public static final int umeng_update_close_bg_tap = 0x7f0202bd;
		public static final int umeng_update_dialog_bg = 0x7f0202be;
		public static final int umeng_update_title_bg = 0x7f0202bf;
		public static final int umeng_update_wifi_disable = 0x7f0202c0;
		public static final int wheel_bg = 0x7f0202c1;
		public static final int wheel_val = 0x7f0202c2;
		public static final int window_item_clicked = 0x7f0202c3;
		public static final int zhonggu_default = 0x7f0202c4;
		public static final int zhonggu_press = 0x7f0202c5;
    }
    public static final class id {
		public static final int View10 = 0x7f090292;
		public static final int View11 = 0x7f090297;
		public static final int View12 = 0x7f09029a;
		public static final int View13 = 0x7f09029d;
		public static final int View9 = 0x7f09028e;
		public static final int aboutLayout = 0x7f0901f3;
		public static final int accountEt = 0x7f09008f;
		public static final int accountLayout = 0x7f090183;
		public static final int action_select = 0x7f0903ab;
		public static final int action_settings = 0x7f0903ac;
		public static final int actionbarLayoutId = 0x7f090134;
		public static final int ad_image = 0x7f090344;
		public static final int addFilterImageLayout = 0x7f09003d;
		public static final int add_address_layout = 0x7f09006a;
		public static final int add_detail_address = 0x7f09001a;
		public static final int add_eare_layout = 0x7f090017;
		public static final int add_iv = 0x7f0900d5;
		public static final int add_name = 0x7f090015;
		public static final int add_telephone = 0x7f090016;
		public static final int add_tool = 0x7f090026;
		public static final int addmodify_layout = 0x7f090013;
		public static final int postTimeTv=2131296590;
		public static final int userNameTv=2131296588;
		public static final int prodNameTv=2131296625;
		public static final int viewpager=2131296512;
		public static final int search_no_text=2131296600;
		public static final int search_content=2131296601;
		public static final int search_hint=2131296603;
		public static final int radio_btn=2131296796;
		public static final int tv_num=2131296593;
		public static final int provinceEt=2131296572;
		public static final int tvRichpushTitle=2131296568;
		public static final int showImage=2131296308;
		public static final int tv_login=2131296618;
		public static final int zhgImageView=2131297061;
		public static final int scrollView1=2131296799;
		public static final int title=2131296433;
		public static final int rdg_postFee=2131296788;
		public static final int rd_buyer=2131296790;
		public static final int qqIb=2131296456;
		public static final int wv_html=2131296422;
		public static final int social_view1=2131296617;
		public static final int tv_time=2131296909;
		public static final int rightTv=2131297055;
		public static final int sure_delete=2131296471;
		public static final int prodPriceTv=2131296882;
		public static final int top=2131296276;
		public static final int receiveNameEt=2131296570;
		public static final int prodIndicator=2131296880;
		public static final int spend_total=2131296506;
		public static final int viewpage=2131296696;
		public static final int scroll=2131296355;
		public static final int tv_sellerId=2131296782;
		public static final int time=2131296985;
		public static final int register_phone=2131296398;
		public static final int tv_delivery=2131296710;
		public static final int weixinalipay=2131296367;
		public static final int show_filepath=2131296395;
		public static final int sinaLayout=2131296453;
		public static final int scrollview=2131296259;
		public static final int social_recyle_img=2131297085;
		public static final int toggle_button=2131297023;
		public static final int registerBtn=2131296733;
		public static final int textView14=2131296920;
		public static final int prodPriceTwoTv=2131296632;
		public static final int return_main=2131296302;
		public static final int tv_msg_syscont=2131296967;
		public static final int toMain=2131296514;
		public static final int queryTv=2131297035;
		public static final int textVi2=2131296712;
		public static final int refresh_image=2131297044;
		public static final int stroke=2131296274;
		public static final int tv_count=2131296926;
		public static final int tvforgetpw=2131296651;
		public static final int socialImage=2131296612;
		public static final int wvPopwin=2131296563;
		public static final int search_et=2131296951;
		public static final int version=2131296754;
		public static final int rightTv_done=2131297094;
		public static final int pullFromEnd=2131296265;
		public static final int text=2131296745;
		public static final int prodListImg=2131296897;
		public static final int share_layout=2131296474;
		public static final int share_copy=2131296480;
		public static final int tabs=2131296429;
		public static final int share_text=2131296450;
		public static final int share_qq=2131296477;
		public static final int shoppingcar_color_tv=2131297066;
		public static final int shoppingcar_size_tv=2131297065;
		public static final int posDetailNameTv=2131296821;
		public static final int posDetailTimeTv=2131296823;
		public static final int posDetailTitleTv=2131296824;
		public static final int postTimeTv2=2131296611;
		public static final int postUsernameTv=2131296609;
		public static final int post_address=2131296366;
		public static final int post_name=2131296364;
		public static final int post_tel=2131296365;
		public static final int postfeeTv=2131296836;
		public static final int praiseCountIv=2131297072;
		public static final int praiseHead=2131296718;
		public static final int praiseLayout=2131297071;
		public static final int praiseTime=2131296722;
		public static final int praiseUsername=2131296719;
		public static final int praise_icon=2131296961;
		public static final int praise_num_tv=2131297077;
		public static final int preImageView=2131296762;
		public static final int preview=2131297010;
		public static final int priceDetailTv=2131296834;
		public static final int prodBanner=2131296879;
		public static final int prodListPrice=2131296899;
		public static final int prodListTitle=2131296898;
		public static final int prodPictureOneIv=2131296627;
		public static final int prodPictureTwoIv=2131296628;
		public static final int prodPriceOneTv=2131296631;
		public static final int prodTimeTv=2131296626;
		public static final int prodTitleOneTv=2131296629;
		public static final int prodTitleTv=2131296881;
		public static final int prodTitleTwoTv=2131296630;
		public static final int productGridView=2131296896;
		public static final int productListView=2131296621;
		public static final int productTabs=2131296839;
		public static final int productViewpager=2131296840;
		public static final int progress_bar_parent=2131297163;
		public static final int pullDownFromTop=2131296264;
		public static final int pullFromStart=2131296266;
		public static final int pullListView=2131296345;
		public static final int pullUpFromBottom=2131296267;
		public static final int pull_to_refresh_image=2131297042;
		public static final int pull_to_refresh_progress=2131297043;
		public static final int pull_to_refresh_sub_text=2131297046;
		public static final int pull_to_refresh_text=2131297045;
		public static final int pw_icon=2131296647;
		public static final int qqLayout=2131296455;
		public static final int qqLoginTv=2131296656;
		public static final int qqZoneIb=2131296458;
		public static final int qqZoneLayout=2131296457;
		public static final int qqzone=2131296773;
		public static final int ques_content_img=2131296295;
		public static final int rd_seller=2131296789;
		public static final int re_notice_set=2131296743;
		public static final int recoding_btn=2131296396;
		public static final int recycler_img=2131297051;
		public static final int recycler_layout=2131297050;
		public static final int recycler_social_iv=2131297047;
		public static final int recycler_social_view=2131297048;
		public static final int recycler_tv=2131297052;
		public static final int recyclerview_hottest=2131297082;
		public static final int recyclerview_newest=2131297083;
		public static final int register_code=2131296401;
		public static final int register_view=2131296404;
		public static final int relativeLayout0=2131296780;
		public static final int relativeLayout1=2131296901;
		public static final int relativeLayout2=2131296803;
		public static final int relativeLayout3=2131296808;
		public static final int relativeLayout4=2131296906;
		public static final int relativeLayout5=2131296892;
		public static final int relativelayout_banner=2131296942;
		public static final int repeat=2131296272;
		public static final int result_image=2131297194;
		public static final int returnIv=2131296339;
		public static final int returnIv_other=2131297105;
		public static final int returnIv_v3=2131296551;
		public static final int returnPage=2131296421;
		public static final int right=2131296449;
		public static final int rightTv_other=2131297109;
		public static final int rlRichpushTitleBar=2131296565;
		public static final int rl_button=2131296614;
		public static final int rl_buyType=2131296791;
		public static final int rl_jumphome=2131296623;
		public static final int rl_productType=2131296893;
		public static final int rl_quit=2131296757;
		public static final int rl_rule=2131296800;
		public static final int rotate=2131296269;
		public static final int rotate_scroll_wheel=2131297136;
		public static final int saveImage=2131296543;
		public static final int scale_scroll_wheel=2131297140;
		public static final int search_Layout=2131296519;
		public static final int search_text=2131297155;
		public static final int search_tv=2131296288;
		public static final int section=2131297151;
		public static final int sendSoical=2131296633;
		public static final int send_button=2131297016;
		public static final int send_cancel=2131296466;
		public static final int send_content=2131296467;
		public static final int send_done=2131296315;
		public static final int send_face_iv=2131296465;
		public static final int send_layout=2131296464;
		public static final int send_layout_two=2131296468;
		public static final int send_myview=2131296293;
		public static final int setting_view=2131296747;
		public static final int setting_view2=2131296749;
		public static final int share_cancel=2131296482;
		public static final int share_delete=2131296481;
		public static final int share_qqzone=2131296478;
		public static final int share_weibo=2131296479;
		public static final int share_weixin=2131296475;
		public static final int share_weixincircle=2131296476;
		public static final int shopNameTv=2131296828;
		public static final int shopping_car_view=2131296409;
		public static final int shoppingcar_add_iv=2131297070;
		public static final int shoppingcar_bottom=2131296411;
		public static final int shoppingcar_choice_iv=2131297062;
		public static final int shoppingcar_done=2131296415;
		public static final int shoppingcar_goods_iv=2131297063;
		public static final int shoppingcar_goodsname=2131297064;
		public static final int shoppingcar_num_tv=2131297069;
		public static final int shoppingcar_price_tv=2131297067;
		public static final int shoppingcar_redus_iv=2131297068;
		public static final int shoppingcar_total=2131296414;
		public static final int showImageView=2131296533;
		public static final int show_address_layout=2131296363;
		public static final int show_bottom_layout=2131296314;
		public static final int show_comment_layout=2131296558;
		public static final int showallphoto_back=2131297026;
		public static final int showallphoto_bottom_layout=2131297029;
		public static final int showallphoto_cancel=2131297028;
		public static final int showallphoto_headtitle=2131297027;
		public static final int showallphoto_headview=2131297025;
		public static final int showallphoto_myGrid=2131297032;
		public static final int showallphoto_ok_button=2131297031;
		public static final int showallphoto_preview=2131297030;
		public static final int showallphoto_progressbar=2131297033;
		public static final int sinaIb=2131296454;
		public static final int sinaTv=2131296657;
		public static final int sizeTv=2131296830;
		public static final int slideBar=2131297157;
		public static final int slideShowView=2131296516;
		public static final int sliding_menu=2131296954;
		public static final int small=2131296984;
		public static final int socialDetailImage=2131297088;
		public static final int socialImageView=2131297060;
		public static final int social_content=2131296613;
		public static final int social_detail_layout=2131296311;
		public static final int social_list_layout=2131296416;
		public static final int social_view2=2131296607;
		public static final int socialdetail_comment_num_tv=2131297074;
		public static final int socil_tabs=2131296634;
		public static final int socil_viewpager=2131296635;
		public static final int sortLayout=2131296622;
		public static final int state_aspect_ratio=2131297131;
		public static final int state_one_layout=2131296328;
		public static final int state_one_tv=2131296329;
		public static final int state_rotate=2131297133;
		public static final int state_scale=2131297129;
		public static final int state_three_layout=2131296332;
		public static final int state_three_tv=2131296333;
		public static final int state_two_layout=2131296330;
		public static final int state_two_tv=2131296331;
		public static final int submit_order_tv=2131296373;
		public static final int success_view=2131296418;
		public static final int success_view2=2131296419;
		public static final int success_view3=2131296420;
		public static final int sure=2131296434;
		public static final int sv_detail=2131296713;
		public static final int sv_order=2131296900;
		public static final int test=2131296636;
		public static final int testview=2131296292;
		public static final int textVi=2131296669;
		public static final int textView0=2131296792;
		public static final int textView1=2131296781;
		public static final int textView11=2131296915;
		public static final int textView16=2131296923;
		public static final int textView18=2131296927;
		public static final int textView2=2131296804;
		public static final int textView3=2131296784;
		public static final int textView4=2131296787;
		public static final int textView5=2131296783;
		public static final int textView6=2131296786;
		public static final int textView7=2131296813;
		public static final int textView8=2131296815;
		public static final int textView9=2131296817;
		public static final int text_view_rotate=2131297135;
		public static final int text_view_scale=2131297139;
		public static final int textview0=2131296430;
		public static final int thredll=2131296654;
		public static final int timeLayout=2131297086;
		public static final int timeLayout2=2131297087;
		public static final int timePicker1=2131296483;
		public static final int timeTextView=2131296535;
		public static final int timeTv=2131296498;
		public static final int tipTextView=2131296947;
		public static final int titleTextView=2131296534;
		public static final int titlename=2131296978;
		public static final int to_login=2131296407;
		public static final int toggle=2131297022;
		public static final int top2=2131297098;
		public static final int topAddImage=2131296306;
		public static final int topLayout=2131296285;
		public static final int topText=2131296448;
		public static final int topTitle_iv=2131297108;
		public static final int topTitle_layout=2131297106;
		public static final int top_clear_iv=2131296344;
		public static final int top_layout=2131296541;
		public static final int top_line=2131296312;
		public static final int top_search_et=2131296343;
		public static final int top_search_layout=2131296342;
		public static final int toptitleTv=2131296341;
		public static final int toptitleTv2=2131297100;
		public static final int toptitleTv_other=2131297107;
		public static final int totalMoneyCodeTv=2131296702;
		public static final int totalMoneyTv=2131296701;
		public static final int totalTv=2131296703;
		public static final int tv=2131296491;
		public static final int tv_1=2131297080;
		public static final int tv_2=2131297081;
		public static final int tv_addNum=2131296916;
		public static final int tv_addParam=2131296895;
		public static final int tv_address=2131296904;
		public static final int tv_buyType=2131296793;
		public static final int tv_city=2131296665;
		public static final int tv_class_name=2131296663;
		public static final int tv_contactphone=2131296928;
		public static final int tv_cutNum=2131296918;
		public static final int tv_delect=2131296964;
		public static final int tv_interPostTime=2131296798;
		public static final int tv_interPostTitle=2131296797;
		public static final int tv_main_dot=2131297097;
		public static final int tv_main_dot2=2131297104;
		public static final int tv_main_dot3=2131296431;
		public static final int tv_message_dot=2131297099;
		public static final int tv_message_dot2=2131297101;
		public static final int tv_message_dot_setting=2131296750;
		public static final int tv_msg_comm=2131296688;
		public static final int tv_msg_comm_r=2131296687;
		public static final int tv_msg_comm_r_num=2131296689;
		public static final int tv_msg_cont=2131296960;
		public static final int tv_msg_name=2131296958;
		public static final int tv_msg_postime=2131296965;
		public static final int tv_msg_show=2131296959;
		public static final int tv_msg_sys=2131296694;
		public static final int tv_msg_sys_r=2131296693;
		public static final int tv_msg_sys_r_num=2131296695;
		public static final int tv_msg_syspostime=2131296966;
		public static final int tv_msg_zan=2131296691;
		public static final int tv_msg_zan_r=2131296690;
		public static final int tv_msg_zan_r_num=2131296692;
		public static final int tv_myhome_goods_msg=2131296678;
		public static final int tv_myhome_mesoid_name=2131296675;
		public static final int tv_name=2131296908;
		public static final int tv_next=2131296847;
		public static final int tv_nomore=2131296982;
		public static final int tv_notice_detile_content=2131296578;
		public static final int tv_notice_detile_time=2131296579;
		public static final int tv_notice_detile_title=2131296577;
		public static final int tv_paramCont1=2131296850;
		public static final int tv_paramCont10=2131296877;
		public static final int tv_paramCont2=2131296853;
		public static final int tv_paramCont3=2131296856;
		public static final int tv_paramCont4=2131296859;
		public static final int tv_paramCont5=2131296862;
		public static final int tv_paramCont6=2131296865;
		public static final int tv_paramCont7=2131296868;
		public static final int tv_paramCont8=2131296871;
		public static final int tv_paramCont9=2131296874;
		public static final int tv_paramName1=2131296849;
		public static final int tv_paramName10=2131296876;
		public static final int tv_paramName2=2131296852;
		public static final int tv_paramName3=2131296855;
		public static final int tv_paramName4=2131296858;
		public static final int tv_paramName5=2131296861;
		public static final int tv_paramName6=2131296864;
		public static final int tv_paramName7=2131296867;
		public static final int tv_paramName8=2131296870;
		public static final int tv_paramName9=2131296873;
		public static final int tv_payment=2131296929;
		public static final int tv_phone=2131296903;
		public static final int tv_postFee=2131296921;
		public static final int tv_price=2131296913;
		public static final int tv_prodBuy=2131296883;
		public static final int tv_productType=2131296894;
		public static final int tv_province=2131296664;
		public static final int tv_rule=2131296820;
		public static final int tv_search_content=2131296734;
		public static final int tv_sell=2131296640;
		public static final int tv_title=2131296912;
		public static final int tv_username=2131296902;
		public static final int tv_void_quit=2131296658;
		public static final int tvregist=2131296652;
		public static final int typeListView=2131297118;
		public static final int ucrop=2131297123;
		public static final int ucrop_frame=2131297122;
		public static final int ucrop_photobox=2131297119;
		public static final int umeng_common_icon_view=2131297143;
		public static final int umeng_common_notification=2131297147;
		public static final int umeng_common_notification_controller=2131297144;
		public static final int umeng_common_progress_bar=2131297150;
		public static final int umeng_common_progress_text=2131297149;
		public static final int umeng_common_rich_notification_cancel=2131297146;
		public static final int umeng_common_rich_notification_continue=2131297145;
		public static final int umeng_common_title=2131297148;
		public static final int umeng_socialize_avatar_imv=2131297152;
		public static final int umeng_socialize_follow=2131297161;
		public static final int umeng_socialize_follow_check=2131297162;
		public static final int umeng_socialize_follow_layout=2131297167;
		public static final int umeng_socialize_line_serach=2131297154;
		public static final int umeng_socialize_location_ic=2131297169;
		public static final int umeng_socialize_location_progressbar=2131297170;
		public static final int umeng_socialize_progress=2131297158;
		public static final int umeng_socialize_share_at=2131297171;
		public static final int umeng_socialize_share_bottom_area=2131297166;
		public static final int umeng_socialize_share_edittext=2131297175;
		public static final int umeng_socialize_share_location=2131297168;
		public static final int umeng_socialize_share_previewImg=2131297172;
		public static final int umeng_socialize_share_previewImg_progressbar=2131297174;
		public static final int umeng_socialize_share_previewImg_remove=2131297173;
		public static final int umeng_socialize_share_root=2131297164;
		public static final int umeng_socialize_share_titlebar=2131297165;
		public static final int umeng_socialize_share_word_num=2131297176;
		public static final int umeng_socialize_shareboard_image=2131297177;
		public static final int umeng_socialize_shareboard_pltform_name=2131297178;
		public static final int umeng_socialize_text_view=2131297153;
		public static final int umeng_socialize_title_bar_leftBt=2131297179;
		public static final int umeng_socialize_title_bar_middleTv=2131297180;
		public static final int umeng_socialize_title_bar_middle_tab=2131297181;
		public static final int umeng_socialize_title_bar_rightBt=2131297184;
		public static final int umeng_socialize_title_bar_rightBt_progress=2131297185;
		public static final int umeng_socialize_title_middle_left=2131297182;
		public static final int umeng_socialize_title_middle_right=2131297183;
		public static final int umeng_socialize_titlebar=2131297160;
		public static final int umeng_update_content=2131297189;
		public static final int umeng_update_frame=2131297186;
		public static final int umeng_update_id_cancel=2131297192;
		public static final int umeng_update_id_check=2131297190;
		public static final int umeng_update_id_close=2131297188;
		public static final int umeng_update_id_ignore=2131297193;
		public static final int umeng_update_id_ok=2131297191;
		public static final int umeng_update_wifi_indicator=2131297187;
		public static final int useStatusTv=2131296832;
		public static final int userHeadIv=2131296775;
		public static final int userImg=2131296608;
		public static final int userNickTv=2131296776;
		public static final int v_dot1=2131296765;
		public static final int v_dot2=2131296766;
		public static final int vf_viewflow=2131296935;
		public static final int view1=2131297056;
		public static final int viewGroup=2131296934;
		public static final int viewLayout=2131296417;
		public static final int viewPager=2131296761;
		public static final int view_overlay=2131297142;
		public static final int view_void=2131296661;
		public static final int viewpaget_banner=2131296943;
		public static final int viewstub_no_internet=2131296489;
		public static final int vp_photo=2131296759;
		public static final int webView=2131296937;
		public static final int webview=2131296258;
		public static final int weibo=2131296774;
		public static final int weixinCircleIb=2131296462;
		public static final int weixinCircleLayout=2131296461;
		public static final int weixinIb=2131296460;
		public static final int weixinLayout=2131296459;
		public static final int weixinLoginTv=2131296655;
		public static final int work_area=2131296348;
		public static final int wrapper_controls=2131297124;
		public static final int wrapper_reset_rotate=2131297137;
		public static final int wrapper_rotate_by_angle=2131297138;
		public static final int wrapper_states=2131297125;
		public static final int xlistview_footer_content=2131296968;
		public static final int xlistview_footer_hint_textview=2131296970;
		public static final int xlistview_footer_progressbar=2131296969;
		public static final int xlistview_header_arrow=2131296972;
		public static final int xlistview_header_arrow2=2131296976;
		public static final int xlistview_header_content=2131296971;
		public static final int xlistview_header_hint_image=2131296974;
		public static final int xlistview_header_text=2131296973;
		public static final int xlistview_header_time=2131296975;
		public static final int year=2131296484;
		public static final int zhifubaoalipay=2131296369;

    }
    public static final class layout {
        public static final int activity_addmodifyaddress = 0x7f030000;
        public static final int activity_brandsort = 0x7f030001;
        public static final int activity_chatonline = 0x7f030002;
        public static final int activity_chatonlineques = 0x7f030003;
        public static final int activity_cjsubmit = 0x7f030004;
        public static final int activity_cropmain = 0x7f030005;
        public static final int activity_detail_v2 = 0x7f030006;
        public static final int activity_fliter = 0x7f030007;
        public static final int activity_goodsinfo2 = 0x7f030008;
        public static final int activity_goodslist = 0x7f030009;
        public static final int activity_index_gallery_item = 0x7f03000a;
        public static final int activity_main = 0x7f03000b;
        public static final int activity_modifyname = 0x7f03000c;
        public static final int activity_myhomeactivity2 = 0x7f03000d;
        public static final int activity_myinfomation = 0x7f03000e;
        public static final int activity_order_done = 0x7f03000f;
        public static final int activity_order_done2 = 0x7f030010;
        public static final int activity_orderdetail = 0x7f030011;
        public static final int activity_recoding = 0x7f030012;
        public static final int activity_register1 = 0x7f030013;
        public static final int activity_shoppingcar = 0x7f030014;
        public static final int activity_sociallist = 0x7f030015;
        public static final int activity_submitsuccess = 0x7f030016;
        public static final int activity_trade_product_param_web = 0x7f030017;
        public static final int announce_view = 0x7f030018;
        public static final int brandsort_head_item = 0x7f030019;
        public static final int brandsort_headview = 0x7f03001a;
        public static final int brandsort_item = 0x7f03001b;
        public static final int busi_main = 0x7f03001c;
        public static final int cancel_focus_popuview = 0x7f03001d;
        public static final int chat_item = 0x7f03001e;
        public static final int comment_activity = 0x7f03001f;
        public static final int crop_top = 0x7f030020;
        public static final int custom_board = 0x7f030021;
        public static final int detail_img_item = 0x7f030022;
        public static final int detail_send_comment_v2 = 0x7f030023;
        public static final int detail_send_comment_v2_1 = 0x7f030024;
        public static final int detail_send_comment_v3 = 0x7f030025;
        public static final int dialog_cotent_share = 0x7f030026;
        public static final int dlg_choosetime = 0x7f030027;
        public static final int face_item = 0x7f030028;
        public static final int fragment_clothesmsg = 0x7f030029;
        public static final int fragment_imgitem = 0x7f03002a;
        public static final int fragment_mymsg = 0x7f03002b;
        public static final int fragment_nofity_item = 0x7f03002c;
        public static final int goods_item = 0x7f03002d;
        public static final int goodsinfo_choice_color_windows = 0x7f03002e;
        public static final int grid_item = 0x7f03002f;
        public static final int guide = 0x7f030030;
        public static final int head_news_banner = 0x7f030031;
        public static final int head_news_banner2 = 0x7f030032;
        public static final int home_fragment = 0x7f030033;
        public static final int home_fragment_item_v2 = 0x7f030034;
        public static final int home_fragment_item_v3 = 0x7f030035;
        public static final int image_detail_fragment = 0x7f030036;
        public static final int imagepager_activity = 0x7f030037;
        public static final int include_other_head = 0x7f030038;
        public static final int informationdetail_activity_v3 = 0x7f030039;
        public static final int informationdetail_foot = 0x7f03003a;
        public static final int informationdetail_headview = 0x7f03003b;
        public static final int input_view = 0x7f03003c;
        public static final int item_published_grida = 0x7f03003d;
        public static final int item_viewflow_image = 0x7f03003e;
        public static final int jpush_popwin_layout = 0x7f03003f;
        public static final int jpush_webview_layout = 0x7f030040;
        public static final int layout_address = 0x7f030041;
        public static final int layout_announcee_detial = 0x7f030042;
        public static final int layout_check_photo = 0x7f030043;
        public static final int layout_comment_list = 0x7f030044;
        public static final int layout_commentitem = 0x7f030045;
        public static final int layout_commentitem_v2 = 0x7f030046;
        public static final int layout_commentitem_v3 = 0x7f030047;
        public static final int layout_feedback = 0x7f030048;
        public static final int layout_fragment_baseinfromation_by_ldh = 0x7f030049;
        public static final int layout_fragment_chaoliu = 0x7f03004a;
        public static final int layout_fragment_mesoid_search_by_ldh = 0x7f03004b;
        public static final int layout_fragment_news = 0x7f03004c;
        public static final int layout_fragment_news_banner = 0x7f03004d;
        public static final int layout_fragment_newsinfo = 0x7f03004e;
        public static final int layout_fragment_newsocialcontact_item_by_ldh_v2 = 0x7f03004f;
        public static final int layout_fragment_nologin = 0x7f030050;
        public static final int layout_fragment_personal2 = 0x7f030051;
        public static final int layout_fragment_personal_listview_by_ldh = 0x7f030052;
        public static final int layout_fragment_product = 0x7f030053;
        public static final int layout_fragment_product_item = 0x7f030054;
        public static final int layout_fragment_socialcontact2 = 0x7f030055;
        public static final int layout_fragment_socialcontact3 = 0x7f030056;
        public static final int layout_fragment_transaction = 0x7f030057;
        public static final int layout_login = 0x7f030058;
        public static final int layout_mesoid_window = 0x7f030059;
        public static final int layout_mesoid_window_class = 0x7f03005a;
        public static final int layout_mesoid_window_classitem = 0x7f03005b;
        public static final int layout_mesoid_window_left = 0x7f03005c;
        public static final int layout_mesoid_window_right = 0x7f03005d;
        public static final int layout_my_info = 0x7f03005e;
        public static final int layout_myhome_mesoid_item_by_ldh = 0x7f03005f;
        public static final int layout_myhome_social_item = 0x7f030060;
        public static final int layout_myintegral = 0x7f030061;
        public static final int layout_mymsg_by_ldh = 0x7f030062;
        public static final int layout_myorder_item = 0x7f030063;
        public static final int layout_news_costume = 0x7f030064;
        public static final int layout_notice_seting = 0x7f030065;
        public static final int layout_notifydetail = 0x7f030066;
        public static final int layout_praise = 0x7f030067;
        public static final int layout_praiseitem = 0x7f030068;
        public static final int layout_praiseitem_byldh = 0x7f030069;
        public static final int layout_regist = 0x7f03006a;
        public static final int layout_search = 0x7f03006b;
        public static final int layout_selecticon = 0x7f03006c;
        public static final int layout_seting = 0x7f03006d;
        public static final int layout_show_photo = 0x7f03006e;
        public static final int layout_slideshow = 0x7f03006f;
        public static final int layout_social_sendinvitation = 0x7f030070;
        public static final int layout_socialdetailhead = 0x7f030071;
        public static final int layout_trade_inter_issue = 0x7f030072;
        public static final int layout_trade_inter_issue_list = 0x7f030073;
        public static final int layout_trade_inter_issue_list_item = 0x7f030074;
        public static final int layout_trade_post_issue = 0x7f030075;
        public static final int layout_trade_post_rule = 0x7f030076;
        public static final int layout_trade_post_rule_item = 0x7f030077;
        public static final int layout_trade_postdetail_head_one = 0x7f030078;
        public static final int layout_trade_postdetail_item = 0x7f030079;
        public static final int layout_trade_product = 0x7f03007a;
        public static final int layout_trade_product_address = 0x7f03007b;
        public static final int layout_trade_product_approve = 0x7f03007c;
        public static final int layout_trade_product_buy_item = 0x7f03007d;
        public static final int layout_trade_product_detail_include = 0x7f03007e;
        public static final int layout_trade_product_detail_scrollone = 0x7f03007f;
        public static final int layout_trade_product_detail_scrollthree = 0x7f030080;
        public static final int layout_trade_product_issue = 0x7f030081;
        public static final int layout_trade_product_list = 0x7f030082;
        public static final int layout_trade_product_list_item = 0x7f030083;
        public static final int layout_trade_product_order = 0x7f030084;
        public static final int layout_trade_product_upload = 0x7f030085;
        public static final int layout_trade_product_upload_idcard = 0x7f030086;
        public static final int layout_viewflow = 0x7f030087;
        public static final int layout_viewpager = 0x7f030088;
        public static final int layout_webview = 0x7f030089;
        public static final int list_dir = 0x7f03008a;
        public static final int list_dir_item = 0x7f03008b;
        public static final int list_header_banner = 0x7f03008c;
        public static final int loading_dialog = 0x7f03008d;
        public static final int loading_dialog2 = 0x7f03008e;
        public static final int mesoid_mygride_item = 0x7f03008f;
        public static final int mesoid_search_pop_layout = 0x7f030090;
        public static final int msg_face_gridview = 0x7f030091;
        public static final int msg_top_view = 0x7f030092;
        public static final int my_msg_comm_or_zan_item = 0x7f030093;
        public static final int my_msg_list_item = 0x7f030094;
        public static final int my_msg_sys_item = 0x7f030095;
        public static final int my_msg_sys_item_by_ldh = 0x7f030096;
        public static final int mylistview_footer = 0x7f030097;
        public static final int mylistview_header = 0x7f030098;
        public static final int myorder_item = 0x7f030099;
        public static final int no_more_foot = 0x7f03009a;
        public static final int orderdetail_item = 0x7f03009b;
        public static final int orderdone_item = 0x7f03009c;
        public static final int pay_result = 0x7f03009d;
        public static final int person2_topview = 0x7f03009e;
        public static final int personal2_headview = 0x7f03009f;
        public static final int plugin_camera_album = 0x7f0300a0;
        public static final int plugin_camera_gallery = 0x7f0300a1;
        public static final int plugin_camera_image_file = 0x7f0300a2;
        public static final int plugin_camera_no_image_file = 0x7f0300a3;
        public static final int plugin_camera_select_imageview = 0x7f0300a4;
        public static final int plugin_camera_show_all_photo = 0x7f0300a5;
        public static final int pop_deletetip = 0x7f0300a6;
        public static final int popu_windows_choice_address = 0x7f0300a7;
        public static final int popuwinow = 0x7f0300a8;
        public static final int pull_to_refresh_header_horizontal = 0x7f0300a9;
        public static final int pull_to_refresh_header_vertical = 0x7f0300aa;
        public static final int recycler_item_social = 0x7f0300ab;
        public static final int recyclerview_item = 0x7f0300ac;
        public static final int richpush_btn_selector = 0x7f0300ad;
        public static final int right_menu = 0x7f0300ae;
        public static final int searchmesoid_top = 0x7f0300af;
        public static final int second = 0x7f0300b0;
        public static final int selectmulimg_activity = 0x7f0300b1;
        public static final int send_msg_tool = 0x7f0300b2;
        public static final int send_popuwindows = 0x7f0300b3;
        public static final int shoppingcar_item = 0x7f0300b4;
        public static final int showpraiseandshare = 0x7f0300b5;
        public static final int showpraiseandshare_v3 = 0x7f0300b6;
        public static final int slidingmenu_layout = 0x7f0300b7;
        public static final int social_head_view = 0x7f0300b8;
        public static final int social_recycler_item = 0x7f0300b9;
        public static final int socialdetail_head = 0x7f0300ba;
        public static final int sureorder_gridview_item = 0x7f0300bb;
        public static final int tb_munion_aditem = 0x7f0300bc;
        public static final int third = 0x7f0300bd;
        public static final int to_refresh = 0x7f0300be;
        public static final int top = 0x7f0300bf;
        public static final int top2 = 0x7f0300c0;
        public static final int top_other = 0x7f0300c1;
        public static final int tophead_v3 = 0x7f0300c2;
        public static final int typelist_popwindow = 0x7f0300c3;
        public static final int ucrop_activity_photobox = 0x7f0300c4;
        public static final int ucrop_aspect_ratio = 0x7f0300c5;
        public static final int ucrop_controls = 0x7f0300c6;
        public static final int ucrop_layout_rotate_wheel = 0x7f0300c7;
        public static final int ucrop_layout_scale_wheel = 0x7f0300c8;
        public static final int ucrop_view = 0x7f0300c9;
        public static final int umeng_common_download_notification = 0x7f0300ca;
        public static final int umeng_socialize_at_item = 0x7f0300cb;
        public static final int umeng_socialize_at_overlay = 0x7f0300cc;
        public static final int umeng_socialize_at_view = 0x7f0300cd;
        public static final int umeng_socialize_composer_header = 0x7f0300ce;
        public static final int umeng_socialize_oauth_dialog = 0x7f0300cf;
        public static final int umeng_socialize_post_share = 0x7f0300d0;
        public static final int umeng_socialize_shareboard_item = 0x7f0300d1;
        public static final int umeng_socialize_titile_bar = 0x7f0300d2;
        public static final int umeng_update_dialog = 0x7f0300d3;
        public static final int welcome = 0x7f0300d4;
    }
    public static final class menu {
        public static final int activity_main = 0x7f0b0000;
        public static final int binding_phone = 0x7f0b0001;
        public static final int comment_list = 0x7f0b0002;
        public static final int forget_pwd = 0x7f0b0003;
        public static final int forum_level_rules = 0x7f0b0004;
        public static final int goods_info = 0x7f0b0005;
        public static final int input_user_name = 0x7f0b0006;
        public static final int main = 0x7f0b0007;
        public static final int modify_name = 0x7f0b0008;
        public static final int my_home_activity2 = 0x7f0b0009;
        public static final int my_info = 0x7f0b000a;
        public static final int my_infomation = 0x7f0b000b;
        public static final int notice_detial = 0x7f0b000c;
        public static final int notice_seting = 0x7f0b000d;
        public static final int order_done = 0x7f0b000e;
        public static final int personal_center = 0x7f0b000f;
        public static final int regist = 0x7f0b0010;
        public static final int seller_honor_rules = 0x7f0b0011;
        public static final int seting = 0x7f0b0012;
        public static final int social_detail_activity2 = 0x7f0b0013;
        public static final int ucrop = 0x7f0b0014;
    }
    public static final class styleable {
		/**
		 * Attributes that can be used with a CircleFlowIndicator.
		 * <p>
		 * Includes the following attributes:
		 * </p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #CircleFlowIndicator_activeColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #CircleFlowIndicator_inactiveColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #CircleFlowIndicator_radiusx}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #CircleFlowIndicator_centeredx}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #CircleFlowIndicator_fadeOut}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #CircleFlowIndicator_inactiveType}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #CircleFlowIndicator_activeType}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #CircleFlowIndicator_circleSeparation}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #CircleFlowIndicator_activeRadius}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #CircleFlowIndicator_activeColor
		 * @see #CircleFlowIndicator_inactiveColor
		 * @see #CircleFlowIndicator_radiusx
		 * @see #CircleFlowIndicator_centeredx
		 * @see #CircleFlowIndicator_fadeOut
		 * @see #CircleFlowIndicator_inactiveType
		 * @see #CircleFlowIndicator_activeType
		 * @see #CircleFlowIndicator_circleSeparation
		 * @see #CircleFlowIndicator_activeRadius
		 */
		public static final int[] CircleFlowIndicator = {
				2130772032,
				2130772033,
				2130772034,
				2130772035,
				2130772036,
				2130772037,
				2130772038,
				2130772039,
				2130772040 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#activeColor}
		 * attribute's value can be found in the {@link #CircleFlowIndicator} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:activeColor
		 */
		public static final int CircleFlowIndicator_activeColor = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#inactiveColor}
		 * attribute's value can be found in the {@link #CircleFlowIndicator} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:inactiveColor
		 */
		public static final int CircleFlowIndicator_inactiveColor = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#radiusx}
		 * attribute's value can be found in the {@link #CircleFlowIndicator} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:radiusx
		 */
		public static final int CircleFlowIndicator_radiusx = 2;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#centeredx}
		 * attribute's value can be found in the {@link #CircleFlowIndicator} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:centeredx
		 */
		public static final int CircleFlowIndicator_centeredx = 3;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#fadeOut}
		 * attribute's value can be found in the {@link #CircleFlowIndicator} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:fadeOut
		 */
		public static final int CircleFlowIndicator_fadeOut = 4;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#inactiveType}
		 * attribute's value can be found in the {@link #CircleFlowIndicator} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:inactiveType
		 */
		public static final int CircleFlowIndicator_inactiveType = 5;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#activeType}
		 * attribute's value can be found in the {@link #CircleFlowIndicator} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:activeType
		 */
		public static final int CircleFlowIndicator_activeType = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#circleSeparation} attribute's value can be found in
		 * the {@link #CircleFlowIndicator} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:circleSeparation
		 */
		public static final int CircleFlowIndicator_circleSeparation = 7;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#activeRadius}
		 * attribute's value can be found in the {@link #CircleFlowIndicator} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:activeRadius
		 */
		public static final int CircleFlowIndicator_activeRadius = 8;
		/**
		 * Attributes that can be used with a PagerSlidingTabStrip.
		 * <p>
		 * Includes the following attributes:
		 * </p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsUnderlineColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsIndicatorHeight}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsDividerPadding}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsTabBackground}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsIndicatorColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsDividerColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsUnderlineHeight}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsTabPaddingLeftRight}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsScrollOffset}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsShouldExpand}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsTextAllCaps}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_selectedTabTextColor}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #PagerSlidingTabStrip_pstsUnderlineColor
		 * @see #PagerSlidingTabStrip_pstsIndicatorHeight
		 * @see #PagerSlidingTabStrip_pstsDividerPadding
		 * @see #PagerSlidingTabStrip_pstsTabBackground
		 * @see #PagerSlidingTabStrip_pstsIndicatorColor
		 * @see #PagerSlidingTabStrip_pstsDividerColor
		 * @see #PagerSlidingTabStrip_pstsUnderlineHeight
		 * @see #PagerSlidingTabStrip_pstsTabPaddingLeftRight
		 * @see #PagerSlidingTabStrip_pstsScrollOffset
		 * @see #PagerSlidingTabStrip_pstsShouldExpand
		 * @see #PagerSlidingTabStrip_pstsTextAllCaps
		 * @see #PagerSlidingTabStrip_selectedTabTextColor
		 */
		public static final int[] PagerSlidingTabStrip = {
				2130772007,
				2130772008,
				2130772009,
				2130772010,
				2130772011,
				2130772012,
				2130772013,
				2130772014,
				2130772015,
				2130772016,
				2130772017,
				2130772018 };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#pstsUnderlineColor} attribute's value can be found
		 * in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:pstsUnderlineColor
		 */
		public static final int PagerSlidingTabStrip_pstsUnderlineColor = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#pstsIndicatorHeight} attribute's value can be found
		 * in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:pstsIndicatorHeight
		 */
		public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#pstsDividerPadding} attribute's value can be found
		 * in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:pstsDividerPadding
		 */
		public static final int PagerSlidingTabStrip_pstsDividerPadding = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#pstsTabBackground} attribute's value can be found
		 * in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:pstsTabBackground
		 */
		public static final int PagerSlidingTabStrip_pstsTabBackground = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#pstsIndicatorColor} attribute's value can be found
		 * in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:pstsIndicatorColor
		 */
		public static final int PagerSlidingTabStrip_pstsIndicatorColor = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#pstsDividerColor} attribute's value can be found in
		 * the {@link #PagerSlidingTabStrip} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:pstsDividerColor
		 */
		public static final int PagerSlidingTabStrip_pstsDividerColor = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#pstsUnderlineHeight} attribute's value can be found
		 * in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:pstsUnderlineHeight
		 */
		public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#pstsTabPaddingLeftRight} attribute's value can be
		 * found in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:pstsTabPaddingLeftRight
		 */
		public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#pstsScrollOffset} attribute's value can be found in
		 * the {@link #PagerSlidingTabStrip} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:pstsScrollOffset
		 */
		public static final int PagerSlidingTabStrip_pstsScrollOffset = 8;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#pstsShouldExpand} attribute's value can be found in
		 * the {@link #PagerSlidingTabStrip} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:pstsShouldExpand
		 */
		public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#pstsTextAllCaps} attribute's value can be found in
		 * the {@link #PagerSlidingTabStrip} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:pstsTextAllCaps
		 */
		public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#selectedTabTextColor} attribute's value can be found
		 * in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:selectedTabTextColor
		 */
		public static final int PagerSlidingTabStrip_selectedTabTextColor = 11;
		/**
		 * Attributes that can be used with a PullToRefresh.
		 * <p>
		 * Includes the following attributes:
		 * </p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrRefreshableViewBackground}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrHeaderBackground}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrHeaderTextColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrHeaderSubTextColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrMode}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrShowIndicator}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrDrawable}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrDrawableStart}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrDrawableEnd}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrOverScroll}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrHeaderTextAppearance}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrSubHeaderTextAppearance}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrAnimationStyle}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrScrollingWhileRefreshingEnabled}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrListViewExtrasEnabled}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrRotateDrawableWhilePulling}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrAdapterViewBackground}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrDrawableTop}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrDrawableBottom}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #PullToRefresh_ptrRefreshableViewBackground
		 * @see #PullToRefresh_ptrHeaderBackground
		 * @see #PullToRefresh_ptrHeaderTextColor
		 * @see #PullToRefresh_ptrHeaderSubTextColor
		 * @see #PullToRefresh_ptrMode
		 * @see #PullToRefresh_ptrShowIndicator
		 * @see #PullToRefresh_ptrDrawable
		 * @see #PullToRefresh_ptrDrawableStart
		 * @see #PullToRefresh_ptrDrawableEnd
		 * @see #PullToRefresh_ptrOverScroll
		 * @see #PullToRefresh_ptrHeaderTextAppearance
		 * @see #PullToRefresh_ptrSubHeaderTextAppearance
		 * @see #PullToRefresh_ptrAnimationStyle
		 * @see #PullToRefresh_ptrScrollingWhileRefreshingEnabled
		 * @see #PullToRefresh_ptrListViewExtrasEnabled
		 * @see #PullToRefresh_ptrRotateDrawableWhilePulling
		 * @see #PullToRefresh_ptrAdapterViewBackground
		 * @see #PullToRefresh_ptrDrawableTop
		 * @see #PullToRefresh_ptrDrawableBottom
		 */
		public static final int[] PullToRefresh = {
				2130771988,
				2130771989,
				2130771990,
				2130771991,
				2130771992,
				2130771993,
				2130771994,
				2130771995,
				2130771996,
				2130771997,
				2130771998,
				2130771999,
				2130772000,
				2130772001,
				2130772002,
				2130772003,
				2130772004,
				2130772005,
				2130772006 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#ptrAdapterViewBackground}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 *
		 *
		 * @attr name com.fenrorio.chaoliuapp.R:ptrAdapterViewBackground
		 */
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ptrRefreshableViewBackground} attribute's value can
		 * be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrRefreshableViewBackground
		 */
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ptrHeaderBackground} attribute's value can be found
		 * in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrHeaderBackground
		 */
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ptrHeaderTextColor} attribute's value can be found
		 * in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrHeaderTextColor
		 */
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ptrHeaderSubTextColor} attribute's value can be
		 * found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrHeaderSubTextColor
		 */
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#ptrMode}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrMode
		 */
		public static final int PullToRefresh_ptrMode = 4;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#ptrShowIndicator}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrShowIndicator
		 */
		public static final int PullToRefresh_ptrShowIndicator = 5;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#ptrDrawable}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrDrawable
		 */
		public static final int PullToRefresh_ptrDrawable = 6;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#ptrDrawableStart}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrDrawableStart
		 */
		public static final int PullToRefresh_ptrDrawableStart = 7;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#ptrDrawableEnd}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrDrawableEnd
		 */
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#ptrOverScroll}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrOverScroll
		 */
		public static final int PullToRefresh_ptrOverScroll = 9;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ptrHeaderTextAppearance} attribute's value can be
		 * found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrHeaderTextAppearance
		 */
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ptrSubHeaderTextAppearance} attribute's value can
		 * be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrSubHeaderTextAppearance
		 */
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ptrAnimationStyle} attribute's value can be found in
		 * the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrAnimationStyle
		 */
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ptrScrollingWhileRefreshingEnabled} attribute's
		 * value can be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrScrollingWhileRefreshingEnabled
		 */
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ptrListViewExtrasEnabled} attribute's value can be
		 * found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrListViewExtrasEnabled
		 */
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ptrRotateDrawableWhilePulling} attribute's value can
		 * be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrRotateDrawableWhilePulling
		 */
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;

		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#ptrDrawableTop}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 *
		 *
		 * @attr name com.fenrorio.chaoliuapp.R:ptrDrawableTop
		 */
		public static final int PullToRefresh_ptrDrawableTop = 17;

		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#ptrDrawableBottom}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 *
		 *
		 * @attr name com.fenrorio.chaoliuapp.R:ptrDrawableBottom
		 */
		public static final int PullToRefresh_ptrDrawableBottom = 18;

		/**
		 * Attributes that can be used with a RecyclerView.
		 * <p>
		 * Includes the following attributes:
		 * </p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RecyclerView_android_orientation}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RecyclerView_layoutManager}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RecyclerView_reverseLayout}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RecyclerView_spanCount}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RecyclerView_stackFromEnd}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #RecyclerView_android_orientation
		 * @see #RecyclerView_layoutManager
		 * @see #RecyclerView_reverseLayout
		 * @see #RecyclerView_spanCount
		 * @see #RecyclerView_stackFromEnd
		 */
		public static final int[] RecyclerView = { android.R.attr.orientation,
				2130771984,
				2130771985,
				2130771986,
				2130771987 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link android.R.attr#orientation} attribute's value
		 * can be found in the {@link #RecyclerView} array.
		 * 
		 * 
		 * @attr name android:orientation
		 */
		public static final int RecyclerView_android_orientation = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#layoutManager}
		 * attribute's value can be found in the {@link #RecyclerView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:layoutManager
		 */
		public static final int RecyclerView_layoutManager = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#reverseLayout}
		 * attribute's value can be found in the {@link #RecyclerView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:reverseLayout
		 */
		public static final int RecyclerView_reverseLayout = 3;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#spanCount}
		 * attribute's value can be found in the {@link #RecyclerView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:spanCount
		 */
		public static final int RecyclerView_spanCount = 2;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#stackFromEnd}
		 * attribute's value can be found in the {@link #RecyclerView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:stackFromEnd
		 */
		public static final int RecyclerView_stackFromEnd = 4;
		/**
		 * Attributes that can be used with a RoundedImageView.
		 * <p>
		 * Includes the following attributes:
		 * </p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_android_scaleType}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_riv_corner_radius}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_riv_corner_radius_top_left}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_riv_corner_radius_top_right}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_riv_corner_radius_bottom_left}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_riv_corner_radius_bottom_right}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_riv_border_width}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_riv_border_color}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_riv_mutate_background}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_riv_oval}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_riv_tile_mode}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_riv_tile_mode_x}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_riv_tile_mode_y}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #RoundedImageView_android_scaleType
		 * @see #RoundedImageView_riv_corner_radius
		 * @see #RoundedImageView_riv_corner_radius_top_left
		 * @see #RoundedImageView_riv_corner_radius_top_right
		 * @see #RoundedImageView_riv_corner_radius_bottom_left
		 * @see #RoundedImageView_riv_corner_radius_bottom_right
		 * @see #RoundedImageView_riv_border_width
		 * @see #RoundedImageView_riv_border_color
		 * @see #RoundedImageView_riv_mutate_background
		 * @see #RoundedImageView_riv_oval
		 * @see #RoundedImageView_riv_tile_mode
		 * @see #RoundedImageView_riv_tile_mode_x
		 * @see #RoundedImageView_riv_tile_mode_y
		 */
		public static final int[] RoundedImageView = { android.R.attr.scaleType,
				2130772019,
				2130772020,
				2130772021,
				2130772022,
				2130772023,
				2130772024,
				2130772025,
				2130772026,
				2130772027,
				2130772028,
				2130772029,
				2130772030 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link android.R.attr#scaleType} attribute's value
		 * can be found in the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name android:scaleType
		 */
		public static final int RoundedImageView_android_scaleType = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#riv_corner_radius} attribute's value can be found in
		 * the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:riv_corner_radius
		 */
		public static final int RoundedImageView_riv_corner_radius = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#riv_corner_radius_top_left} attribute's value can
		 * be found in the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:riv_corner_radius_top_left
		 */
		public static final int RoundedImageView_riv_corner_radius_top_left = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#riv_corner_radius_top_right} attribute's value can
		 * be found in the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:riv_corner_radius_top_right
		 */
		public static final int RoundedImageView_riv_corner_radius_top_right = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#riv_corner_radius_bottom_left} attribute's value can
		 * be found in the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:riv_corner_radius_bottom_left
		 */
		public static final int RoundedImageView_riv_corner_radius_bottom_left = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#riv_corner_radius_bottom_right} attribute's value
		 * can be found in the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:riv_corner_radius_bottom_right
		 */
		public static final int RoundedImageView_riv_corner_radius_bottom_right = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#riv_border_width} attribute's value can be found in
		 * the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:riv_border_width
		 */
		public static final int RoundedImageView_riv_border_width = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#riv_border_color} attribute's value can be found in
		 * the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:riv_border_color
		 */
		public static final int RoundedImageView_riv_border_color = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#riv_mutate_background} attribute's value can be
		 * found in the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:riv_mutate_background
		 */
		public static final int RoundedImageView_riv_mutate_background = 8;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#riv_oval}
		 * attribute's value can be found in the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:riv_oval
		 */
		public static final int RoundedImageView_riv_oval = 9;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#riv_tile_mode}
		 * attribute's value can be found in the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:riv_tile_mode
		 */
		public static final int RoundedImageView_riv_tile_mode = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#riv_tile_mode_x} attribute's value can be found in
		 * the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:riv_tile_mode_x
		 */
		public static final int RoundedImageView_riv_tile_mode_x = 11;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#riv_tile_mode_y} attribute's value can be found in
		 * the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:riv_tile_mode_y
		 */
		public static final int RoundedImageView_riv_tile_mode_y = 12;
		/**
		 * Attributes that can be used with a ViewFlow.
		 * <p>
		 * Includes the following attributes:
		 * </p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ViewFlow_sidebuffer}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #ViewFlow_sidebuffer
		 */
		public static final int[] ViewFlow = { 2130772031 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#sidebuffer}
		 * attribute's value can be found in the {@link #ViewFlow} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:sidebuffer
		 */
		public static final int ViewFlow_sidebuffer = 0;
		/**
		 * Attributes that can be used with a ViewPagerIndication.
		 * <p>
		 * Includes the following attributes:
		 * </p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ViewPagerIndication_circleColor_indication}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ViewPagerIndication_circleColor_hollow}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ViewPagerIndication_circleColor_solid}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ViewPagerIndication_circleRadius}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ViewPagerIndication_circleNum}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #ViewPagerIndication_circleColor_indication
		 * @see #ViewPagerIndication_circleColor_hollow
		 * @see #ViewPagerIndication_circleColor_solid
		 * @see #ViewPagerIndication_circleRadius
		 * @see #ViewPagerIndication_circleNum
		 */
		public static final int[] ViewPagerIndication = {
				2130772041,
				2130772042,
				2130772043,
				2130772044,
				2130772045 };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#circleColor_indication} attribute's value can be
		 * found in the {@link #ViewPagerIndication} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:circleColor_indication
		 */
		public static final int ViewPagerIndication_circleColor_indication = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#circleColor_hollow} attribute's value can be found
		 * in the {@link #ViewPagerIndication} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:circleColor_hollow
		 */
		public static final int ViewPagerIndication_circleColor_hollow = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#circleColor_solid} attribute's value can be found
		 * in the {@link #ViewPagerIndication} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:circleColor_solid
		 */
		public static final int ViewPagerIndication_circleColor_solid = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#circleRadius} attribute's value can be found in the
		 * {@link #ViewPagerIndication} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:circleRadius
		 */
		public static final int ViewPagerIndication_circleRadius = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#circleNum} attribute's value can be found in the
		 * {@link #ViewPagerIndication} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:circleNum
		 */
		public static final int ViewPagerIndication_circleNum = 4;
		/**
		 * Attributes that can be used with a ucrop_AspectRatioTextView.
		 * <p>
		 * Includes the following attributes:
		 * </p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_AspectRatioTextView_ucrop_artv_ratio_title}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_AspectRatioTextView_ucrop_artv_ratio_x}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_AspectRatioTextView_ucrop_artv_ratio_y}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #ucrop_AspectRatioTextView_ucrop_artv_ratio_title
		 * @see #ucrop_AspectRatioTextView_ucrop_artv_ratio_x
		 * @see #ucrop_AspectRatioTextView_ucrop_artv_ratio_y
		 */
		public static final int[] ucrop_AspectRatioTextView = {
				2130771981,
				2130771982,
				2130771983 };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_artv_ratio_title} attribute's value can be
		 * found in the {@link #ucrop_AspectRatioTextView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_artv_ratio_title
		 */
		public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_artv_ratio_x} attribute's value can be found
		 * in the {@link #ucrop_AspectRatioTextView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_artv_ratio_x
		 */
		public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_artv_ratio_y} attribute's value can be found
		 * in the {@link #ucrop_AspectRatioTextView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_artv_ratio_y
		 */
		public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 2;
		/**
		 * Attributes that can be used with a ucrop_UCropView.
		 * <p>
		 * Includes the following attributes:
		 * </p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_aspect_ratio_x}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_aspect_ratio_y}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_show_oval_crop_frame}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_circle_dimmed_layer}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_dimmed_color}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_grid_stroke_size}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_grid_color}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_grid_row_count}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_grid_column_count}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_show_grid}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_frame_stroke_size}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_frame_color}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_show_frame}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #ucrop_UCropView_ucrop_aspect_ratio_x
		 * @see #ucrop_UCropView_ucrop_aspect_ratio_y
		 * @see #ucrop_UCropView_ucrop_show_oval_crop_frame
		 * @see #ucrop_UCropView_ucrop_circle_dimmed_layer
		 * @see #ucrop_UCropView_ucrop_dimmed_color
		 * @see #ucrop_UCropView_ucrop_grid_stroke_size
		 * @see #ucrop_UCropView_ucrop_grid_color
		 * @see #ucrop_UCropView_ucrop_grid_row_count
		 * @see #ucrop_UCropView_ucrop_grid_column_count
		 * @see #ucrop_UCropView_ucrop_show_grid
		 * @see #ucrop_UCropView_ucrop_frame_stroke_size
		 * @see #ucrop_UCropView_ucrop_frame_color
		 * @see #ucrop_UCropView_ucrop_show_frame
		 */
		public static final int[] ucrop_UCropView = {
				2130771968,
				2130771969,
				2130771970,
				2130771971,
				2130771972,
				2130771973,
				2130771974,
				2130771975,
				2130771976,
				2130771977,
				2130771978,
				2130771979,
				2130771980 };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_aspect_ratio_x} attribute's value can be found
		 * in the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_aspect_ratio_x
		 */
		public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_aspect_ratio_y} attribute's value can be found
		 * in the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_aspect_ratio_y
		 */
		public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_show_oval_crop_frame} attribute's value can be
		 * found in the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_show_oval_crop_frame
		 */
		public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_circle_dimmed_layer} attribute's value can be
		 * found in the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_circle_dimmed_layer
		 */
		public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_dimmed_color} attribute's value can be found
		 * in the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_dimmed_color
		 */
		public static final int ucrop_UCropView_ucrop_dimmed_color = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_grid_stroke_size} attribute's value can be
		 * found in the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_grid_stroke_size
		 */
		public static final int ucrop_UCropView_ucrop_grid_stroke_size = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_grid_color} attribute's value can be found in
		 * the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_grid_color
		 */
		public static final int ucrop_UCropView_ucrop_grid_color = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_grid_row_count} attribute's value can be found
		 * in the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_grid_row_count
		 */
		public static final int ucrop_UCropView_ucrop_grid_row_count = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_grid_column_count} attribute's value can be
		 * found in the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_grid_column_count
		 */
		public static final int ucrop_UCropView_ucrop_grid_column_count = 8;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_show_grid} attribute's value can be found in
		 * the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_show_grid
		 */
		public static final int ucrop_UCropView_ucrop_show_grid = 9;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_frame_stroke_size} attribute's value can be
		 * found in the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_frame_stroke_size
		 */
		public static final int ucrop_UCropView_ucrop_frame_stroke_size = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_frame_color} attribute's value can be found in
		 * the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_frame_color
		 */
		public static final int ucrop_UCropView_ucrop_frame_color = 11;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_show_frame} attribute's value can be found in
		 * the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_show_frame
		 */
		public static final int ucrop_UCropView_ucrop_show_frame = 12;
    }
}
