/*
 * Adds nothing of its own, so all behaviour comes from BaseBdAiApiHelper.
 */
package app.api;

import stark.common.apis.baidu.BaseBdAiApiHelper;

public final class HumanApiHelper extends BaseBdAiApiHelper
{
}
