/*
 * Maps a device's model name to a fixed DeviceInfo profile and answers capability questions for a
 * group of devices addressed by channel number. Every channel-level method calls
 * getDeviceModelsByChannel. That method finds the group stored for the channel, lists its devices
 * and turns each device code into a profile through getDeviceInfoByDeviceModel. The callers then
 * combine the profiles: they require all devices to share a flag, choose an effect set, or
 * intersect colour-temperature bounds. The group lookup reads AppConstant.GROUP_DATA_BASE_DAO, so
 * that store must be ready before any channel method runs.
 */
package com.veldavio.newwer.utils;

import android.util.Log;
import android.util.Range;

import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.groupdb.GroupEntity;
import com.veldavio.newwer.module.scene.bean.DevicesBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Describe: 设备单位
 */
public class DeviceInfoUnit {
    //场景分区 1=9种，2=17种，3=18种，4=白光
    public static final int SCENE_CLASSIFY_NONSUPPORT = 0;//不支持
    public static final int SCENE_CLASSIFY_9_EFFECT = 1;
    public static final int SCENE_CLASSIFY_17_EFFECT = 2;
    public static final int SCENE_CLASSIFY_18_EFFECT = 3;
    public static final int SCENE_CLASSIFY_10_WHITE_EFFECT = 4;

    //0=旧设备(单片机设备),1=新型RGB灯(mdme协议),2=新型WB灯(无极设备)
    public static final int COMMAND_TYPE_OLD_DEVICE = 0;

    public static final int COMMAND_TYPE_NEW_DEVICE = 1;
    public static final int COMMAND_TYPE_INFINITY_DEVICE = 2;

    public static final int COMMAND_TYPE_TUYA = 3;
    public static final int COMMAND_TYPE_ER1 = 4;
    //固件升级方式  1=DFU，2=OTA
    public static final int FIRMWARE_UPDATE_MODE_DFU = 1;
    public static final int FIRMWARE_UPDATE_MODE_OTA = 2;

    public static final String RGB1_SPLIT_NAME = "20200015";
    public static final String RGB1200_SPLIT_NAME = "20200049";
    public static final String SL90_SPLIT_NAME = "20200037";
    public static final String C80_SPLIT_NAME = "20210007";
    public static final String CB60_SPLIT_NAME = "20210012";
    public static final String APOLLO150D_SPLIT_NAME = "20210006";

    public static final String RGBBH30S_SPLIT_NAME = "20210018";
    public static final String CB60_MINI_RGB_SPLIT_NAME = "20210035";


    //单片机的就用固件区分
    public static final String LIGHT_DEVICE_FILTER_FLAG_RGB1 = "NW-20200015";
    public static final String LIGHT_DEVICE_FILTER_FLAG_SL90 = "NW-20200037";

    /**
     * These are the exact strings the switch in getDeviceInfoByDeviceModel matches, so a model
     * name differing in case or spacing gets no profile.
     */
    public static final String RGB1_PROJECT_NAME = "RGB1";
    public static final String RGB1200_PROJECT_NAME = "RGB1200";
    public static final String SL90_PROJECT_NAME = "SL90";
    public static final String C80_PROJECT_NAME = "RGB C80";
    public static final String CB60_PROJECT_NAME = "CB60 RGB";
    public static final String APOLLO150D_PROJECT_NAME = "Apollo 150D";
    public static final String RGBBH30S_PROJECT_NAME = "BH-30S RGB";
    public static final String CB60_MINI_RGB_PROJECT_NAME = "CB60 mini RGB";

    /**
     * 根据设备mac对应的型号获取所提供的信息
     * @param deviceMac
     */
    public static DeviceInfo getDeviceInfoByDeviceModel(String deviceMac) {
        // Stays null when the model name matches no case, and callers must handle that null.
        DeviceInfo deviceInfo = null;
        // The argument goes straight to MyDeviceDateUnitl to obtain a model name; switching on
        // that String throws NullPointerException if the lookup returns null.
        String deviceModelForMac = MyDeviceDateUnitl.getDeviceModelForMac(deviceMac);
        switch (deviceModelForMac) {
            case RGB1_PROJECT_NAME:
                //RGB1
                deviceInfo = new DeviceInfo(SCENE_CLASSIFY_17_EFFECT, 3200, 5600, new Range<Float>(3200f, 5600f), COMMAND_TYPE_NEW_DEVICE, true, true, true, FIRMWARE_UPDATE_MODE_DFU, false, RGB1_PROJECT_NAME, true, false);
                break;
            case APOLLO150D_PROJECT_NAME:
                // A fixed 5600 K model, so min equals max and any group containing it narrows to
                // that single value in getGroupRang.
                deviceInfo = new DeviceInfo(SCENE_CLASSIFY_17_EFFECT, 5600, 5600, new Range<Float>(5600f, 5600f), COMMAND_TYPE_NEW_DEVICE, true, true, true, FIRMWARE_UPDATE_MODE_OTA, false, APOLLO150D_PROJECT_NAME,false,false);
                break;

            case CB60_PROJECT_NAME:
                //CB60 RGB 2.7k-6.5k
                deviceInfo = new DeviceInfo(SCENE_CLASSIFY_17_EFFECT, 2700, 6500, new Range<Float>(2700f, 6500f), COMMAND_TYPE_NEW_DEVICE, true, true, true, FIRMWARE_UPDATE_MODE_OTA, false, CB60_PROJECT_NAME,false,false);
                break;
            case C80_PROJECT_NAME:
                //C80
                deviceInfo = new DeviceInfo(SCENE_CLASSIFY_17_EFFECT, 2500, 8500, new Range<Float>(2500f, 8500f), COMMAND_TYPE_NEW_DEVICE, true, true, true, FIRMWARE_UPDATE_MODE_OTA, false, C80_PROJECT_NAME,false,false);
                break;
            case CB60_MINI_RGB_PROJECT_NAME:
                //CB60 MINI RGB
                deviceInfo = new DeviceInfo(SCENE_CLASSIFY_17_EFFECT, 2700, 8500, new Range<Float>(2500f, 8500f), COMMAND_TYPE_NEW_DEVICE, true, true, true, FIRMWARE_UPDATE_MODE_OTA, false, CB60_MINI_RGB_PROJECT_NAME,false,false);
                break;
            case RGB1200_PROJECT_NAME:
                //RGB1200
                deviceInfo = new DeviceInfo(SCENE_CLASSIFY_18_EFFECT, 2500, 8500, new Range<Float>(2500f, 8500f), COMMAND_TYPE_NEW_DEVICE, true, true, true, FIRMWARE_UPDATE_MODE_OTA, false, RGB1200_PROJECT_NAME,true,false);
                break;
            case SL90_PROJECT_NAME:
                deviceInfo = new DeviceInfo(SCENE_CLASSIFY_18_EFFECT, 2500, 10000, new Range<Float>(2500f, 10000f), COMMAND_TYPE_NEW_DEVICE, true, true, true, FIRMWARE_UPDATE_MODE_OTA, false, SL90_PROJECT_NAME,false,false);
                break;
            case RGBBH30S_PROJECT_NAME:
                deviceInfo = new DeviceInfo(SCENE_CLASSIFY_17_EFFECT, 3200, 5600, new Range<Float>(3200f, 5600f), COMMAND_TYPE_NEW_DEVICE, true, true, true, FIRMWARE_UPDATE_MODE_DFU, false, RGBBH30S_PROJECT_NAME,false,false);
                break;

        }
        return deviceInfo;
    }

    /**
     * 根据channel 获取控制内容判断是否具有绿色
     *
     * @param channel
     * @return
     */
    public static boolean haveGm(int channel) {
        // Starts true, so a channel with no recognised devices reports green support; the first
        // device without the flag makes the result false and stops the loop.
        boolean haveGm = true;
        List<DeviceInfo> deviceInfos = getDeviceModelsByChannel(channel);
        if (deviceInfos.size() > 0) {
            for (DeviceInfo deviceInfo : deviceInfos) {
                if (!deviceInfo.isHaveGM()) {
                    haveGm = false;
                    break;
                }
            }
        }
        return haveGm;
    }

    /**
     * 根据channel 获取控制内容判断是否是HSI 调节
     *
     * @param channel
     * @return
     */
    public static boolean haveHSI(int channel) {
        // Same all-devices test as haveGm, over the HSI flag, and also true for a channel with no
        // recognised devices.
        boolean haveGm = true;
        List<DeviceInfo> deviceInfos = getDeviceModelsByChannel(channel);
        if (deviceInfos.size() > 0) {
            for (DeviceInfo deviceInfo : deviceInfos) {
                if (!deviceInfo.isSupportHSI()) {
                    haveGm = false;
                    break;
                }
            }
        }
        return haveGm;
    }

    /**
     * 根据channel 获取控制内容判断是否是是否可组合
     *
     * @param channel
     * @return
     */
    public static boolean haveGroup(int channel) {
        // Same all-devices test as haveGm, over the group flag, and true for an empty list.
        boolean haveGm = true;
        List<DeviceInfo> deviceInfos = getDeviceModelsByChannel(channel);
        if (deviceInfos.size() > 0) {
            for (DeviceInfo deviceInfo : deviceInfos) {
                if (!deviceInfo.isSupportGroup()) {
                    haveGm = false;
                    break;
                }
            }
        }
        return haveGm;
    }

    /**
     * 根据channel 获取控制内容判断是否全部支持rgbcw
     *
     * @param channel
     * @return
     */
    public static boolean haveRGBCW(int channel) {
        // Every profile built in getDeviceInfoByDeviceModel has RGBCW false, so this returns false
        // once any recognised device is present; only an empty list yields true.
        boolean haveGm = true;
        List<DeviceInfo> deviceInfos = getDeviceModelsByChannel(channel);
        if (deviceInfos.size() > 0) {
            for (DeviceInfo deviceInfo : deviceInfos) {
                if (!deviceInfo.isSupportRGBCW()) {
                    haveGm = false;
                    break;
                }
            }
        }
        return haveGm;
    }

    /**
     * 根据channel 获取控制内容判断是否全部支持rgbcw（无设备时为false）
     *
     * @param channel
     * @return
     */
    public static boolean haveEffectPick(int channel) {
        // Starts false and becomes true only once the list is non-empty, so an empty channel
        // reports false; any device lacking the RGBCW flag then makes it false again.
        boolean haveGm = false;
        List<DeviceInfo> deviceInfos = getDeviceModelsByChannel(channel);
        Log.e("haveEffectPick", "modelList-----22222>" + deviceInfos.toString());
        if (deviceInfos.size() > 0) {
            haveGm = true;
            for (DeviceInfo deviceInfo : deviceInfos) {
                if (!deviceInfo.isSupportRGBCW()) {
                    haveGm = false;
                    break;
                }
            }
        }
        return haveGm;
    }
    /**
     * 根据channel 获取控制内容判断是否是手动色彩情况
     *
     * @param channel
     * @return
     */
    public static boolean haveHaveManual(int channel) {
        // Same test as haveEffectPick: false for an empty channel, otherwise true only if every
        // device has the RGBCW flag.
        boolean haveGm = false;
        List<DeviceInfo> deviceInfos = getDeviceModelsByChannel(channel);
        Log.e("haveEffectPick", "modelList-----22222>" + deviceInfos.toString());
        if (deviceInfos.size() > 0) {
            haveGm = true;
            for (DeviceInfo deviceInfo : deviceInfos) {
                if (!deviceInfo.isSupportRGBCW()) {
                    haveGm = false;
                    break;
                }
            }
        }
        return haveGm;
    }


    /**
     * 获取效果的类型
     * 2 17种 无极类型
     * 3 18种 rgb类型（仅当只有18种、没有17种的设备时）
     * @param channel
     * @return
     */
    public static int getEffecType(int channel) {
        // Defaults to 2, the 17-effect set, which is also what an empty channel gets.
        int type = 2;
        List<DeviceInfo> deviceInfos = getDeviceModelsByChannel(channel);
        if (deviceInfos.size() > 0) {
            boolean is18Ef = false;
            boolean is17Ef = false;
            for (DeviceInfo deviceInfo : deviceInfos) {
                if (deviceInfo.getSceneClassify() == SCENE_CLASSIFY_17_EFFECT) {
                    is17Ef = true;
                } else if (deviceInfo.getSceneClassify() == SCENE_CLASSIFY_18_EFFECT) {
                    is18Ef = true;
                } else if (deviceInfo.getSceneClassify() == SCENE_CLASSIFY_10_WHITE_EFFECT) {

                } else {
                    // SCENE_CLASSIFY_9_EFFECT
                }
            }
            // Returns 3 only when some device uses the 18-effect set and none uses the 17-effect
            // set; 9-effect and white devices do not affect the choice. Example: SL90 with RGB1200
            // gives 3, while SL90 with RGB1 gives 2.
            if (is18Ef && !is17Ef) {
                type = 3;
            } else {
                type = 2;
            }
        }
        return type;
    }

    public static Range<Float> getGroupRang(int channel) {
        // Bounds returned unchanged when the channel has no recognised devices.
        Range<Float> rangf = new Range<>(3200f, 5600f);
        List<DeviceInfo> deviceInfos = getDeviceModelsByChannel(channel);
        List<Float> minColorTemperatures = new ArrayList<>();
        List<Float> maxColorTemperatures = new ArrayList<>();

        if (deviceInfos != null && deviceInfos.size() > 0) {
            for (DeviceInfo deviceInfo : deviceInfos) {
                minColorTemperatures.add(deviceInfo.getMinColorTemperature());
                maxColorTemperatures.add(deviceInfo.getMaxColorTemperature());
            }
            // Example: RGB1 (3200 to 5600) with C80 (2500 to 8500) sorts the mins to [2500, 3200]
            // and the maxes to [5600, 8500], giving 3200 to 5600. If the highest min exceeded the
            // lowest max, Range's constructor would throw IllegalArgumentException.
            Collections.sort(minColorTemperatures);
            Collections.sort(maxColorTemperatures);
            // 取所有设备共有的色温区间：最大的最小值到最小的最大值
            rangf = new Range<>(minColorTemperatures.get(minColorTemperatures.size() - 1), maxColorTemperatures.get(0));
        }
        Log.e("getModelsByChannel", "group-----22222>"+rangf.getLower()+"---"+rangf.getUpper());
        return rangf;
    }

    /**
     * 根据channel 获取所有设备的列表
     *
     * @param channel
     * @return
     */
    private static List<DeviceInfo> getDeviceModelsByChannel(int channel) {
        List<DeviceInfo> list = new ArrayList<>();
        // The channel goes to the DAO as a string; the results are then filtered again by
        // comparing getChannelNo with the int channel.
        List<GroupEntity.ResultDataDTO.GroupsDTO> groupEntityList = AppConstant.GROUP_DATA_BASE_DAO.queryFromGroupChannel(channel + "");
        Log.e("getModelsByChannel", "getDeviceModelsByChannel-----11111>" + groupEntityList.toString() + "-----channel---->" + channel);
        if (groupEntityList != null && groupEntityList.size() > 0) {
            GroupEntity.ResultDataDTO.GroupsDTO group = null;
            for (GroupEntity.ResultDataDTO.GroupsDTO groupEntity : groupEntityList) {

                // Takes the first group whose channel number matches and ignores later matches.
                // The code after the loop dereferences group, so it relies on at least one entry
                // matching.
                if (channel == groupEntity.getChannelNo()) {
                    group = groupEntity;
                    break;
                }

            }
            Log.e("getModelsByChannel", "group-----33333>" + group.toString());
            //设备列表
            List<DevicesBean> mList = MyDeviceDateUnitl.getGroupDevicesForGroupId(group.getGroupId()+"");
            Log.e("getModelsByChannel", "mList-----4444444>" + mList.toString());

            for (DevicesBean devicesBean : mList) {
                // The device code is resolved to a model name inside getDeviceInfoByDeviceModel
                // through MyDeviceDateUnitl.
                DeviceInfo deviceInfo = getDeviceInfoByDeviceModel(devicesBean.getDeviceCode());
                // Adds one entry per device in mList order. A device whose code matches no model
                // case is skipped.
                if (deviceInfo != null) {
                    list.add(deviceInfo);
                }
            }
        }
        return list;
    }
}
