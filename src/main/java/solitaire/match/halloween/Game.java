/*
 * Activity that adds no code of its own to Cocos2dxActivity, which it extends.
 */
package solitaire.match.halloween;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Game extends Cocos2dxActivity {
}
