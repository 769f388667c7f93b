/*
 * Subclasses Gson's TypeToken so the Comic type can be recovered at runtime.
 */
package com.evdavik.liuliu.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.evdavik.liuliu.mvvm.model.bean.Comic

class ComicTypeToken : TypeToken<Comic>()
