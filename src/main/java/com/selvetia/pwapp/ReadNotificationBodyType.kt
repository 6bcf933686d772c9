package com.selvetia.pwapp

import com.google.gson.reflect.TypeToken

/**
 *  Type token used to serialize the read notification request to JSON
 */
class ReadNotificationBodyType : TypeToken<HashMap<String, out Any>>()
