package com.selvetia.pwapp

import com.google.gson.reflect.TypeToken

/**
 *  Type token used to serialize the two step login request to JSON
 */
class TwoStepLoginBodyType : TypeToken<HashMap<String, out Any>>()
