/*
 * Declares no members of its own; an implementer only has to meet BaseRouter's contract.
 */
package com.alroren.platform;

import com.alroren.platform.widget.BaseRouter;

public interface MainRouter extends BaseRouter {
}
