/*
 * Defines the app's server endpoint paths as compile-time string constants, each built from one
 * shared versioned prefix and grouped by feature area. The paths are relative and hold no host.
 * Many contain brace placeholders such as {sceneId} or {shareId}, which must be replaced with real
 * values before a path is usable. Several constants hold identical strings, such as the detail,
 * delete and rename paths of one resource, so comparing paths alone cannot tell those operations
 * apart.
 */
package com.veldavio.newwer.http.common

/**
 * Has no members of its own; callers read every path as RequestUrl.NAME through the companion
 * object.
 */
class RequestUrl {

    /**
     * Declaring these as const val inside the companion makes them compile-time constants, so they
     * can be used anywhere Kotlin requires a constant, including annotation arguments.
     */
    companion object{

        /**
         * Every path below is produced by string templating at compile time, so changing this
         * value moves all endpoints at once; for example, LOGIN expands to
         * /bluetoothlight/app/v1/account/login/common.
         */
        private const val URL_PREFIX = "/bluetoothlight/app/v1"

        /*通用*/
        const val GET_COUNTRY_LIST = "$URL_PREFIX/common/countries"
        const val GET_JOB_LIST = "$URL_PREFIX/common/jobs" //职业
        const val GET_TUTORIALS_LIST = "$URL_PREFIX/home/tutorials" //教程列表
        /**
         * Shares the {tutorialId} placeholder with the detail path below; with id 7 it becomes
         * .../home/tutorials/7/comment.
         */
        const val GET_TUTORIALS_COMMENT = "$URL_PREFIX/home/tutorials/{tutorialId}/comment"
        const val GET_TUTORIALS_DETAIL = "$URL_PREFIX/home/tutorials/{tutorialId}"//教程详情

        /*用户中心*/
        const val MENU_ACCOUNT_SETTING = "$URL_PREFIX/account/setting"

        //登录
        const val LOGIN = "$URL_PREFIX/account/login/common"
        const val THIRD_LOGIN = "$URL_PREFIX/account/login/third"
        const val UPDATE_PASSWORD = "$URL_PREFIX/account/password"
        const val FORGET_PASSWORD = "$URL_PREFIX/account/password/forgot"
        /**
         * Same string as MENU_BIND_PHONE in the user-center group.
         */
        const val BIND_PHONE = "$URL_PREFIX/account/phone/rebound"
        const val GET_VERIFY_CODE = "$URL_PREFIX/common/validatecode"
        const val OSS_UPLOAD_AUTH = "$URL_PREFIX/common/oss/upload/auth"

        //验证验证码
        const val CHECK_VERIFY_CODE = "$URL_PREFIX/account/validatecode/check"
        const val CHECK_PHONE = "$URL_PREFIX/common/contact/third/bound"
        const val LOGOUT = "$URL_PREFIX/account/logout"

        //用户中心
        const val MENU_MAIN = "$URL_PREFIX/account/profile"
        const val MENU_BIND_PHONE = "$URL_PREFIX/account/phone/rebound"
        const val MENU_BIND_EMAIL = "$URL_PREFIX/account/bind/email"
        const val MENU_BIND_THIRD = "$URL_PREFIX/account/third/bind"//绑定第三方账号
        /**
         * Same string as MENU_MAIN, so profile reads and edits share one path.
         */
        const val MENU_EDIT = "$URL_PREFIX/account/profile"
        const val MENU_VERSION_UPDATE = "$URL_PREFIX/account/version/update"//版本升级
        const val MENU_FEEDBACK = "$URL_PREFIX/account/feedback"//意见反馈
        const val ACCOUNT_LOGOFF = "$URL_PREFIX/account/logoff"//账号注销申请
        const val ACCOUNT_LOGOFF_STATUS = "$URL_PREFIX/account/logoff/status"//账号注销进度
        /**
         * Despite the name, this is the logoff cancel path; the progress path is
         * ACCOUNT_LOGOFF_STATUS.
         */
        const val LOGOFF_STATUS = "$URL_PREFIX/account/logoff/cancel"//取消注销

        //灯效预设
        const val GET_LIGHT_EFFECT_LIST ="$URL_PREFIX/home/lights"//列表
        const val GET_LIGHT_EFFECT_DETAIL ="$URL_PREFIX/home/lights/{lightId}"//详情
        const val LIGHT_PRESET_SELECT ="$URL_PREFIX/home/lights/{lightId}/auslese"//精选

        const val DELETE_LIGHT_PRESET ="$URL_PREFIX/home/lights/{lightId}"//删除
        /**
         * Delete, rename and GET_LIGHT_EFFECT_DETAIL all resolve to the same
         * .../home/lights/{lightId} string.
         */
        const val RENAME_LIGHT_EFFECT ="$URL_PREFIX/home/lights/{lightId}"//重命名
        /**
         * Uses the lighteffects segment, unlike the lights segment used by the other preset paths.
         */
        const val SAVE_LIGHT_EFFECT ="$URL_PREFIX/home/lighteffects"//保存
        const val MY_LIGHT_PRESET_SHARE = "$URL_PREFIX/home/lights/{lightId}/share"

        //广场效果
        const val GET_SQUARE_LIST = "$URL_PREFIX/home/square/lights"
        const val GET_SQUARE_DETAIL = "$URL_PREFIX/home/square/lights/{shareId}"
        const val SQUARE_COLLECT = "$URL_PREFIX/home/square/lights/{shareId}/collect"
        /**
         * Same string as GET_LIGHT_EFFECT_LIST.
         */
        const val SAVE_LIGHT_PRESET ="$URL_PREFIX/home/lights"


        /*情景效果*/
        const val GET_MY_SCENE_LIST = "$URL_PREFIX/home/scenes"
        const val GET_MY_ALL_SCENE_LIST = "$URL_PREFIX/home/scenes/choose"
        /**
         * Both placeholders must be filled; with sceneId 3 and groupId 5 it becomes
         * .../home/scenes/3/5/devices/choose.
         */
        const val GET_MY_DEVICE_LIST= "$URL_PREFIX/home/scenes/{sceneId}/{groupId}/devices/choose"
        const val SCENE_DETAIL = "$URL_PREFIX/home/scenes/{sceneId}"
        const val EDIT_SCENE = "$URL_PREFIX/home/scenes/{sceneId}"
        const val DELETE_SCENE = "$URL_PREFIX/home/scenes/{sceneId}"
        const val DELETE_DEVICE = "$URL_PREFIX/home/scenes/{sceneId}/devices/{deviceCode}"

        //灯效阵列
        const val GET_SCENE_LIGHT_ARRAY_LIST = "$URL_PREFIX/home/scenes/{sceneId}/arrays"
        const val SCENE_LIGHT_ARRAY_DETAIL = "$URL_PREFIX/home/scenes/{sceneId}/arrays/{arrayId}"
        const val SAVE_SCENE_LIGHT_ARRAY = "$URL_PREFIX/home/scenes/{sceneId}/arrays"
        /**
         * Detail, rename and delete of an array share this path, and saving uses the list path
         * without {arrayId}.
         */
        const val UPDATE_SCENE_LIGHT_ARRAY_NAME = "$URL_PREFIX/home/scenes/{sceneId}/arrays/{arrayId}"
        const val DELETE_SCENE_LIGHT_ARRAY = "$URL_PREFIX/home/scenes/{sceneId}/arrays/{arrayId}"

        const val GET_SCENE_PRESET_LIST = "$URL_PREFIX/home/scenes/{sceneId}/presets"
        const val GET_PRESET_DETAIL = "$URL_PREFIX/home/scenes/{sceneId}/presets/{presetId}"
        /**
         * Same string as GET_SCENE_PRESET_LIST; the detail, rename and delete paths differ from it
         * only by adding {presetId}.
         */
        const val ADD_SCENE_PRESET = "$URL_PREFIX/home/scenes/{sceneId}/presets"
        const val RENAME_SCENE_PRESET = "$URL_PREFIX/home/scenes/{sceneId}/presets/{presetId}"
        const val DELETE_SCENE_PRESET = "$URL_PREFIX/home/scenes/{sceneId}/presets/{presetId}"

        /*分组*/
        const val ADD_GROUP = "$URL_PREFIX/home/scenes/{sceneId}/groups/addBatch"
        const val UPDATE_GROUP = "$URL_PREFIX/home/scenes/{sceneId}/groups/{groupId}"
        const val EDIT_GROUP = "$URL_PREFIX/home/scenes/{sceneId}/groups/{groupId}"
        const val DELETE_DEVICE_FROM_GROUP = "$URL_PREFIX/home/scenes/{sceneId}/groups/{groupId}/remove/devices"
        const val GROUP_DETAIL = "$URL_PREFIX/home/scenes/{sceneId}/groups/{groupId}"
        const val DELETE_GROUP = "$URL_PREFIX/home/scenes/{sceneId}/groups/{groupId}"
        /**
         * Differs from UPDATE_DEVICE_NAME only in its last segment, rename versus name.
         */
        const val RESET_DEVICE_NAME = "$URL_PREFIX/home/scenes/{sceneId}/devices/{deviceCode}/rename" //分组设备重命名

        const val ADD_DEVICE = "$URL_PREFIX/home/scenes/{sceneId}/devices"
        /**
         * Carries only {groupId}, with no {sceneId} segment, unlike the other device paths.
         */
        const val UPDATE_DEVICE_FROM_GROUP = "$URL_PREFIX/home/scenes/devices/groups/{groupId}"
        const val UPDATE_DEVICE_NAME = "$URL_PREFIX/home/scenes/{sceneId}/devices/{deviceCode}/name" //修改设备名字

        //团队
        const val GET_MY_TEAM_LIST = "$URL_PREFIX/teams/my"
        const val APPLY_TEAM = "$URL_PREFIX/teams/apply"
        const val DELETE_TEAM = "$URL_PREFIX/teams"
        /**
         * Same string as DELETE_TEAM, and neither has a {teamId} placeholder, so no team is named
         * in the path itself.
         */
        const val EDIT_TEAM = "$URL_PREFIX/teams"
        const val GET_TEAM_CODE = "$URL_PREFIX/teams/{teamId}/code"
        const val INVITE_TEAM_PEOPLE = "$URL_PREFIX/teams/{teamId}/invite"
        const val GET_TEAM_DETAIL = "$URL_PREFIX/teams/{teamId}"
        const val QUIT_TEAM = "$URL_PREFIX/teams/{teamId}/quit"
        const val REMOVE_MEMBER = "$URL_PREFIX/teams/{teamId}/members"
        const val REMOVE_MEMBER_FROM_SCENE = "$URL_PREFIX/teams/{teamId}/scenes/{sceneId}/members"
        const val GET_TEAM_SCENE_DETAIL = "$URL_PREFIX/teams/{teamId}/scenes/{sceneId}"
        /**
         * The placeholder here is {sceneIds}, plural, so substitution keyed on the name sceneId
         * will not fill it and the braces stay in the path.
         */
        const val SET_TEAM_MEMBER_SCENE = "$URL_PREFIX/teams/{teamId}/scenes/{sceneIds}/members"

        //提问帮助中心
        const val HELP_CENTER = "$URL_PREFIX/common/helpquestions"
        const val HELP_CENTER_DETAIL = "$URL_PREFIX/common/helpquestions/{questionId}"

        //提问用户列表
        const val GET_QUESTION_LIST = "$URL_PREFIX/account/service"

        //提问详情
        const val GET_QUESTION_DETAIL = "$URL_PREFIX/account/service/{questionId}"
        /**
         * Same string as GET_QUESTION_LIST.
         */
        const val REPLY_QUESTION = "$URL_PREFIX/account/service"
        const val REPLY_QUESTION_THIRD = "$URL_PREFIX/account/service/reply"
        const val DEVICE_VERSION_CHECK = "$URL_PREFIX/home/devices/version"
        const val UPDATE_DEVICE_VERSION = "$URL_PREFIX/home/devices/{deviceCode}/version"
        const val GET_CONTENT = "$URL_PREFIX/common/content"

        const val INVITE_TEAM_CONFIRM = "$URL_PREFIX/teams/invite/{invitationId}/confirm"

        //消息
        const val GET_MESSAGE_LIST = "$URL_PREFIX/account/messages"
        const val GET_MESSAGE_UNREAD_COUNT = "$URL_PREFIX/account/messages/unread/count"
        const val DELETE_MESSAGE_ALL = "$URL_PREFIX/account/messages/all"
        const val DELETE_MESSAGE = "$URL_PREFIX/account/messages/{messageId}"

        //灯光工具
        const val LIGHT_CALCULATOR_LIST = "$URL_PREFIX/account/tool/calculator"
        const val LIGHT_CALCULATOR_DETAIL = "$URL_PREFIX/account/tool/calculator/{lightCalculatorId}"
        const val COLLECTION_LIGHT_CALCULATOR = "$URL_PREFIX/account/tool/calculator/{lightCalculatorId}/auslese"
        const val DELETE_LIGHT_CALCULATOR = "$URL_PREFIX/account/tool/calculator/{lightCalculatorId}"
        const val RENAME_LIGHT_CALCULATOR = "$URL_PREFIX/account/tool/calculator/{lightCalculatorId}/rename"
        /**
         * Unlike the tool list path, saving includes {lightCalculatorId}, and the result matches
         * the detail and delete paths.
         */
        const val SAVE_LIGHT_CALCULATOR = "$URL_PREFIX/account/tool/calculator/{lightCalculatorId}"

        const val NUM_CALCULATOR_LIST = "$URL_PREFIX/account/tool/illuminance"
        const val NUM_CALCULATOR_DETAIL = "$URL_PREFIX/account/tool/illuminance/{colorTempIlluminanceId}"
        const val COLLECTION_NUM_CALCULATOR = "$URL_PREFIX/account/tool/illuminance/{colorTempIlluminanceId}/auslese"
        const val DELETE_NUM_CALCULATOR = "$URL_PREFIX/account/tool/illuminance/{colorTempIlluminanceId}"
        const val RENAME_NUM_CALCULATOR = "$URL_PREFIX/account/tool/illuminance/{colorTempIlluminanceId}/rename"
        /**
         * Mirrors the light calculator group, using {colorTempIlluminanceId} in place of
         * {lightCalculatorId}.
         */
        const val SAVE_NUM_CALCULATOR = "$URL_PREFIX/account/tool/illuminance/{colorTempIlluminanceId}"
        const val REPORT_TOOLS_USE = "$URL_PREFIX/common/tool/report"

        //精选列表
        const val GET_SELECT_EFFECT_LIST = "$URL_PREFIX/account/shares"
        const val GET_SELECT_EFFECT_DETAIL = "$URL_PREFIX/account/shares/{shareId}"
        const val UPDATE_SELECT_EFFECT_SHARE = "$URL_PREFIX/account/shares/{shareId}"
        const val REVOKE_SELECT_EFFECT_SHARE = "$URL_PREFIX/account/shares/{shareId}/revoke"
        /**
         * Same string as the share detail and update paths; only revoke adds a segment.
         */
        const val DELETE_SELECT_EFFECT_SHARE = "$URL_PREFIX/account/shares/{shareId}"

    }

}
