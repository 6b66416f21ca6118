/*
 * Holds five device model-name strings and a check that switches on the running device's model.
 * Three of the names have cases, and each case ends without taking any action.
 */
package com.veltezo.android.view;

import com.blankj.utilcode.util.DeviceUtils;

public class DeviceModels {
    public static final String MODEL_NX529J = "NX529J";
    public static final String MODEL_VIVO_NEX_A = "vivoNEXA";
    public static final String MODEL_MI8UD = "MI8UD";
    public static final String MODEL_PRA_AL00X = "PRA-AL00X";
    public static final String MODEL_PBEM00 = "PBEM00";


    public static void checkDeviceModel(){
        // A String switch compares with equals, so a model matches only on an exact,
        // case-sensitive name.
        switch (DeviceUtils.getModel()){
            case MODEL_NX529J:
                break;
            case MODEL_MI8UD:
                break;
            case MODEL_PRA_AL00X:
                break;
        }
    }
}
