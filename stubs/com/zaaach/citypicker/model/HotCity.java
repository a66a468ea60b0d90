// Stand-in for CityPicker's HotCity: a city listed in the "热门城市" section.
package com.zaaach.citypicker.model;

public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, "热门城市", code);
    }
}
