/*
 * Defines the request codes and Bundle extra keys that senders and receivers of intents and
 * arguments share. A value only round-trips when both sides use the same constant.
 */
package com.evlavio.haodaoda.common.constants;

/**
 * <Dic常量>
 */
public interface Dic {

    /**
     * Both codes are below 65536, which keeps them usable as request codes from fragment-based
     * activities, since those accept only the lower 16 bits.
     */
    interface RequestCode {
        int REQUEST_CODE_000 = 10000;
        int REQUEST_CODE_001 = 10001;
    }

    /**
     * Every key value below is distinct, so any set of them can go into one Bundle without
     * overwriting each other. REST_TIME is the only camelCase value; lookups match the exact
     * string.
     */
    interface BundleData {
        String BUNDLE_DATA = "bundle_data";
        String BUNDLE_DATA2 = "bundle_data2";
        String FROM_TYPE = "from_type";
        String MODEL = "model";
        String LOCATION_MODEL = "location_model";
        String TARGET_FRAGMENT_PATH = "target_fragment_path";
        String URL = "url";
        String MODEL_ID = "model_id";
        String TITLE_TEXT = "title_text";
        String REST_TIME = "restTime";
        String START_TIME = "start_time";
        String END_TIME = "end_time";
        String ROUTE_ID = "route_id";
        String CAR_MODEL = "car_model";
        String CAR_ID = "car_id";
        String WEBVIEW_COVER = "webview_cover";
        String ADDRESS_MODEL = "address_model";
        String ADDRESS_TYPE = "address_type";
        String LIST_MODEL = "list_model";
        String IS_ACTION_BAR = "is_action_bar";
        String DRIVER_TYPE = "driver_type";
        String OIL_IMAGE_MODEL = "oil_image_model";
        String MIL_IMAGE_MODEL = "mil_image_model";
        String BROWSE_IMAGE_LIST = "image_list";
        String BROWSE_IMAGE_POSITION = "image_list_position";
        String OIL_FEE = "oil_fee";
        String MOBILE_NUMBER = "mobile_number";
        String VEHICLE_MODEL = "vehicle_model";
        String FORBID_MODEL = "forbid_model";
        String CAR_WEIGHT = "car_weight";
        String CAR_WIDTH = "car_width";
        String CAR_HEIGHT = "car_height";
        String CAR_AXIS = "car_axis";
        String IS_HOME = "is_home";
        String CLASSIFICATION_CHILD = "classification_child";
        String INDEX = "index";
    }

}
