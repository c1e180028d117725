package com.blizzard.tool.router.service;

import android.content.Context;

/**
 * The web functions of the tool module, as the router hands them out.
 */
public interface IToolWebFunctionService {
    void init(Context context);

    void preload(Context context);
}
