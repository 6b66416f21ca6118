package com.veltezo.android;

import androidx.core.content.FileProvider;

/**
 * 版本更新FileProvider重写
 */

public class UpdateVersionProvider extends FileProvider {
}
