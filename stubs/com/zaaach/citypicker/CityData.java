// Built-in city list of the CityPicker stand-in: provincial capitals and other large cities,
// with their pinyin (for sorting and search) and administrative division codes.
package com.zaaach.citypicker;

import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class CityData {

    /**
     * Only these cities can be listed or searched, whereas the library reads every city from the
     * database it bundles.
     */
    private static final String[][] CITIES = {
            {"北京", "北京", "beijing", "110100"},
            {"天津", "天津", "tianjin", "120100"},
            {"上海", "上海", "shanghai", "310100"},
            {"重庆", "重庆", "chongqing", "500100"},
            {"石家庄", "河北", "shijiazhuang", "130100"},
            {"唐山", "河北", "tangshan", "130200"},
            {"太原", "山西", "taiyuan", "140100"},
            {"呼和浩特", "内蒙古", "huhehaote", "150100"},
            {"沈阳", "辽宁", "shenyang", "210100"},
            {"大连", "辽宁", "dalian", "210200"},
            {"长春", "吉林", "changchun", "220100"},
            {"哈尔滨", "黑龙江", "haerbin", "230100"},
            {"南京", "江苏", "nanjing", "320100"},
            {"无锡", "江苏", "wuxi", "320200"},
            {"苏州", "江苏", "suzhou", "320500"},
            {"杭州", "浙江", "hangzhou", "330100"},
            {"宁波", "浙江", "ningbo", "330200"},
            {"合肥", "安徽", "hefei", "340100"},
            {"福州", "福建", "fuzhou", "350100"},
            {"厦门", "福建", "xiamen", "350200"},
            {"南昌", "江西", "nanchang", "360100"},
            {"济南", "山东", "jinan", "370100"},
            {"青岛", "山东", "qingdao", "370200"},
            {"郑州", "河南", "zhengzhou", "410100"},
            {"武汉", "湖北", "wuhan", "420100"},
            {"长沙", "湖南", "changsha", "430100"},
            {"广州", "广东", "guangzhou", "440100"},
            {"深圳", "广东", "shenzhen", "440300"},
            {"东莞", "广东", "dongguan", "441900"},
            {"南宁", "广西", "nanning", "450100"},
            {"海口", "海南", "haikou", "460100"},
            {"成都", "四川", "chengdu", "510100"},
            {"贵阳", "贵州", "guiyang", "520100"},
            {"昆明", "云南", "kunming", "530100"},
            {"拉萨", "西藏", "lasa", "540100"},
            {"西安", "陕西", "xian", "610100"},
            {"兰州", "甘肃", "lanzhou", "620100"},
            {"西宁", "青海", "xining", "630100"},
            {"银川", "宁夏", "yinchuan", "640100"},
            {"乌鲁木齐", "新疆", "wulumuqi", "650100"},
    };

    private static final String[] HOT = {"北京", "上海", "广州", "深圳", "天津", "杭州", "南京", "成都", "武汉"};

    private CityData() {
    }

    /**
     * All cities, sorted by pinyin.
     */
    static List<City> allCities() {
        List<City> list = new ArrayList<>();
        for (String[] c : CITIES) {
            list.add(new City(c[0], c[1], c[2], c[3]));
        }
        Collections.sort(list, (a, b) -> a.getPinyin().compareTo(b.getPinyin()));
        return list;
    }

    static List<HotCity> defaultHotCities() {
        List<HotCity> list = new ArrayList<>();
        for (String name : HOT) {
            for (String[] c : CITIES) {
                if (c[0].equals(name)) {
                    list.add(new HotCity(c[0], c[1], c[3]));
                }
            }
        }
        return list;
    }
}
