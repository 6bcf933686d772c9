package com.selvetia.pwapp

import com.google.gson.reflect.TypeToken

/**
 *  Type token for sending firebase token
 */
class SendFireBaseTokenBodyType : TypeToken<HashMap<String, out Any>>()
