/*
 * Model with no members, kept only to fill the contract's Model type.
 */
package com.rallario.lazyshop.main.mine.setting.law;

public class InstructionModel implements InstructionContract.Model {
}
