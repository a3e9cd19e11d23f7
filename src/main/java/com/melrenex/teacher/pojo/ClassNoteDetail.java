/*
 * Parsed class note: a title, the names of linked videos and an ordered list of phases. Each
 * NoteContent phase carries a title, a list of SectionContent blocks that each wrap a list of
 * paragraph strings, and a phasecontent list of strings, giving the nesting note, phase, section,
 * sentence. Field names mirror the keys of the sample JSON in the comments.
 */
package com.melrenex.teacher.pojo;

import java.util.List;

public class ClassNoteDetail {
    /**
     * linkedvideo : ["声音的空间合成初体验PPT","方向声音实验","声音的空间合成PPT"]
     * notetitle : 运用空间方向合成立体声
     * notecontent : [{"phasetitle":"1、立体声体验——对比实验一","sectioncontent":[{"section":["先将耳机插头插入“可控录音刺猬声音”产品，看小朋友们能察觉到什么？","再将耳机插头插入“好耳朵”产品，听听两次的区别在哪里？"]},{"section":["两次的声音是不是让你有什么感觉？第一次是只听到一个声音，而第二次就感觉声音来自左边、右边或者中间。为什么会有这样的不同呢？"]}],"phasecontent":["小朋友们因为感受不到立体声，刺猬的叫声很是奇怪。因为第一次声音是单声道，所以你听到的声音来自两个耳朵。而第二次耳机是立体声，左右声音不同。所以声音听起来会"]},{"phasetitle":"2、立体声体验——对比实验二：","sectioncontent":[{"section":["打开声音生成工具app第二个程序，里边有正弦波、锯齿波、三角波、噪声（白噪声、粉噪声、褐噪声）等四种声波形式，每个波有两个控制声音的旋钮。如图2"]},{"section":["将音波形式选定为正弦波，调整两个旋钮将声音调整第一个点，拉动中间的红色线条到另一个点，你可以看到声音又不一样了，想一想为什么有不同的音调和音色？"]},{"section":["对比一下周围人的说话声和录音机的声音，是不是觉得口吃的人说出来的语句好奇怪，手机录制下来声音却那么正常，这是为什么呢？"]},{"section":["完成以上两个(或者三个）对比实验后，结合做的笔记，写下你对声音的感受。"]}],"phasecontent":["人的声音是由一个个平常的声音组合而成，不同的声音按照一定的顺序组合起来就有了语言的形式；再复杂的语句也是由一个个简单的声音元素组合而成；你可以想一想每种音调和音色的声音，有什么特征是不同的；自己说话的声音和手机录下来的是一样的吗？为什么在分析语句的时候，只有手机录制的强度包络对应于你说出的语句。"]},{"phasetitle":"3、语音合成","sectioncontent":[{"section":["每个人都有说话习惯，你有想过为什么平常对比会有差别吗？每个人都有超过10000种声音。"]},{"section":["语言合成通过模拟人类的发声机制产生的声音波形，我们进行分段取样，然后调整每段的音调和长度进行连接，这样就有了说话，而不是单音节的"啊、啊"。"]},{"section":["想一想，什么才是自然的语流？在学习裁剪的app时，你可能在此遇到了困难。"]}],"phasecontent":["想一想，人类创造了计算机和手机这些工具，但是从此我们就进入了"交互"的时代，计算机不会和你主动交流出现交流的障碍。你可以想一想，计算机怎么做才能说出人类能听得懂的语言呢？人类怎么才能和计算机更好地交互呢？"]}]
     */

    private String notetitle;
    /**
     * phasetitle : 1、立体声体验——对比实验一
     * sectioncontent : [{"section":["先将耳机插头插入“可控录音刺猬声音”产品，看小朋友们能察觉到什么？","再将耳机插头插入“好耳朵”产品，听听两次的区别在哪里？"]},{"section":["两次的声音是不是让你有什么感觉？第一次是只听到一个声音，而第二次就感觉声音来自左边、右边或者中间。为什么会有这样的不同呢？"]}]
     * phasecontent : ["小朋友们因为感受不到立体声，刺猬的叫声很是奇怪。因为第一次声音是单声道，所以你听到的声音来自两个耳朵。而第二次耳机是立体声，左右声音不同。所以声音听起来会"]
     */

    private List<NoteContent> notecontent;
    /**
     * Video names as plain strings; unlike the other fields it has a getter but no setter.
     */
    private List<String> linkedvideo;

    public List<String> getLinkedvideo() {
        return linkedvideo;
    }

    public String getNotetitle() {
        return notetitle;
    }

    public void setNotetitle(String notetitle) {
        this.notetitle = notetitle;
    }

    public List<NoteContent> getNotecontent() {
        return notecontent;
    }

    public void setNotecontent(List<NoteContent> notecontent) {
        this.notecontent = notecontent;
    }

    /**
     * Static nested class, so a phase can be created without an enclosing ClassNoteDetail
     * instance.
     */
    public static class NoteContent{
        private String phasetitle;
        /**
         * section : ["先将耳机插头插入“可控录音刺猬声音”产品，看小朋友们能察觉到什么？","再将耳机插头插入“好耳朵”产品，听听两次的区别在哪里？"]
         */

        private List<SectionContent> sectioncontent;
        /**
         * Text for the phase as a whole, separate from the section lists; the sample phase has one
         * string here.
         */
        private List<String> phasecontent;

        public List<SectionContent> getSectioncontent() {
            return sectioncontent;
        }

        public void setSectioncontent(List<SectionContent> sectioncontent) {
            this.sectioncontent = sectioncontent;
        }

        public String getPhasetitle() {
            return phasetitle;
        }

        public void setPhasetitle(String phasetitle) {
            this.phasetitle = phasetitle;
        }

        public List<String> getPhasecontent() {
            return phasecontent;
        }

        public void setPhasecontent(List<String> phasecontent) {
            this.phasecontent = phasecontent;
        }
    }

    /**
     * Exists only to wrap one list under the key section, since each sectioncontent element is an
     * object rather than a bare array.
     */
    public static class SectionContent{
        /**
         * Sentences in list order; the first sample section has two, the second has one.
         */
        private List<String> section;

        public List<String> getSection() {
            return section;
        }

        public void setSection(List<String> section) {
            this.section = section;
        }
    }

}
